/*
 * Price screen commands on Department values. All three use AddToEndSingle, so a new view receives
 * the last department, list and range.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.catalog.Department
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PriceView : MvpView, OverlayView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPrice(token: Department)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPriceOptions(list: List<Department>, changedW: Int?)

    /**
     * Both bounds are nullable Double, and the replay passes them exactly as last given along with
     * the Float.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPriceRange(priceFrom: Double?, priceTo: Double?, digit: Float)
}
