/*
 * Supplies Moxy with a new InfoViewState each time getViewState is called for
 * DeliveryClosestSelfPresenter.
 */
package ru.obterel.android.presenter.cart

import app.mvp.view.InfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeliveryClosestSelfPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return InfoViewState()
    }
}
