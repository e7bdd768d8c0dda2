/*
 * Search screen commands. The two filter lists are stored together for replay, while the progress
 * signal runs once and is not restored.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.delivery.Compensation
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SearchView : MvpView, OverlayView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFilters(list: List<Compensation>, list2: List<Int>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSearchProgress()
}
