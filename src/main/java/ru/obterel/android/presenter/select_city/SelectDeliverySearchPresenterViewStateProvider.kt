/*
 * Supplies Moxy with the view state for SelectDeliverySearchPresenter: each getViewState call
 * builds a new AddressesViewState.
 */
package ru.obterel.android.presenter.select_city

import app.mvp.view.AddressesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectDeliverySearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return AddressesViewState()
    }
}
