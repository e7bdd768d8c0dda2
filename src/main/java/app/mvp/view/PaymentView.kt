/*
 * Payment screen commands. Shipment, windows and tags are replayed as latest values, each list
 * with a nullable Int, while the step number is delivered once.
 */
package app.mvp.view

import app.base.BaseView
import app.delivery.Order
import app.adapters.DishScoreItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PaymentView : MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShipmentDetails(shipmentDetails: Order)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showWindows(windows: List<Order.OrderScoreDetail>, changedW: Int?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTags(tags: List<DishScoreItem>, changedW: Int?)

    /**
     * Not restored, so a view recreated mid-flow gets no step from the view state.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentStep(step: Int)
}
