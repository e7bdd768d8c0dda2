/*
 * Gives Moxy a new OrderScoreViewState each time the rating presenter needs a view state.
 */
package ru.obterel.android.presenter

import app.mvp.view.OrderScoreViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RatingOrderRedesignPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return OrderScoreViewState()
    }
}
