/*
 * Gives Moxy a new OrdersViewState each time the order history presenter needs a view state.
 */
package ru.obterel.android.presenter

import app.mvp.view.OrdersViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrdersHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return OrdersViewState()
    }
}
