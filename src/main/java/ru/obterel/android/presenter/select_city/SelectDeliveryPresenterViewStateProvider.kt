/*
 * Gives Moxy the view state for SelectDeliveryPresenter: each getViewState call builds a new
 * AddressViewState.
 */
package ru.obterel.android.presenter.select_city

import app.mvp.view.AddressViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectDeliveryPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return AddressViewState()
    }
}
