/*
 * Gives Moxy a new OrderViewState each time the order presenter needs a view state.
 */
package ru.obterel.android.presenter

import app.mvp.view.OrderViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return OrderViewState()
    }
}
