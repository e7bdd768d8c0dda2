/*
 * Supplies Moxy with a new CompensationViewState each time getViewState is called for
 * CompensationPresenter.
 */
package ru.obterel.android.presenter.cart

import app.mvp.view.CompensationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CompensationPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return CompensationViewState()
    }
}
