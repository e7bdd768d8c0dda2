/*
 * Shows comparison filters together with the selected one, replayed as the latest pair. Also sends
 * a loader signal that runs once and is not restored.
 */
package app.mvp.view

import app.base.BaseView
import app.delivery.CatalogSort
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CompareView : MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCompare(filters: List<CatalogSort>, selected: CatalogSort)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCompareLoader()
}
