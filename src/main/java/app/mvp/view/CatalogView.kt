/*
 * Catalog list screen. Total and items persist across reattach as the latest values. The refresh,
 * loading, empty and page signals run once, so their state is not restored from the queue.
 */
package app.mvp.view

import app.base.BaseView
import app.base.LoadingView
import app.base.OverlayView
import app.catalog.CityModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CatalogView : MvpView, OverlayView, BaseView, LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTotal(total: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(listOf: List<CityModel>)

    /**
     * Because this and setLoading are one-shot, a view recreated mid-load gets no replayed true or
     * false value from the view state.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRefreshing(refreshing: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmpty()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLoading(loading: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPage(page: Int)
}
