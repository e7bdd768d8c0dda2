/*
 * Hands Moxy a new RouteViewState as the view state of CourierPositionPresenter on each
 * getViewState call.
 */
package ru.obterel.android.presenter

import app.mvp.view.RouteViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CourierPositionPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return RouteViewState()
    }
}
