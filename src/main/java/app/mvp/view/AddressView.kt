/*
 * Commands a presenter pushes to an address screen. Moxy's view state keeps them so that a view
 * attaching later still receives them.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.model.additionalproduct.AdditionalProductsModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AddressView : MvpView, OverlayView, BaseView {
    /**
     * Runs once, so a view attached after this call does not show the empty state again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAddressEmpty()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddressIds(ids: List<Int>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBadges(categories: List<AdditionalProductsModel>)
}
