/*
 * Order history screen. Visibility, loading and the list all use AddToEndSingle, so a reattached
 * view gets the last value of each, in the order they were last called.
 */
package app.mvp.view

import app.base.BaseView
import app.base.LoadingView
import app.delivery.Order
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface HistoryView : MvpView, BaseView, LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHistoryVisible(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHistoryLoading(loading: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showHistory(history: List<Order>)
}
