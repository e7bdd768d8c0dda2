/*
 * Delivers a brand list. AddToEndSingle keeps only the newest list for replay after the view
 * reattaches.
 */
package app.mvp.view

import app.base.OverlayView
import app.catalog.Department
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BrandsView : MvpView, OverlayView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBrands(brands: List<Department>)
}
