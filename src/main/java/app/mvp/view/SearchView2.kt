/*
 * Moxy view contract for search. Results with their expand flag, recent tags and the page number
 * are kept for replay, while the result count and the empty-results state are one-shot.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.catalog.CatalogItemModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SearchView2 : MvpView, BaseView, OverlayView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showResultCount(count: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyResults()

    /**
     * Only the latest call is replayed, so a recreated view sees just the list from that last
     * call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showResults(results: List<CatalogItemModel>, expand: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTags(recent: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageNumber(ids: Int)
}
