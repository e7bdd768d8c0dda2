/*
 * Hands Moxy a new OrderViewState2 as the view state of FinishedOrderPresenter on each
 * getViewState call.
 */
package ru.obterel.android.presenter

import app.mvp.view.OrderViewState2
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FinishedOrderPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return OrderViewState2()
    }
}
