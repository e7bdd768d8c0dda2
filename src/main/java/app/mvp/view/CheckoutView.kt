/*
 * Checkout screen commands. The interface extends ProfileView, so the route, item and name
 * commands from ProfileView also reach this view. Shipment, costs, confirm, price info and pay
 * notice are replayed as their latest values, while the loader, slot list, price list and cost
 * updates run once.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.catalog.DeliveryOption
import app.delivery.OrderNotification
import app.catalog.PaymentTypeModel
import app.delivery.Order
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CheckoutView : MvpView, OverlayView, BaseView, ProfileView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCheckoutLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBack()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShipment(
        position: Order,
        payments: List<DeliveryOption>,
        enabled: Boolean
    )

    /**
     * Both bounds are nullable Float while the other two values are not. A replay passes exactly
     * the last four values given, and a new call replaces all of them.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCosts(min: Float?, max: Float?, changedW: Float, changedH: Float)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSlotList(selectedWindow: List<Order.Product>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showConfirm()

    /**
     * Like showCost, this is one-shot, so a view attaching after it ran does not see this price
     * again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPriceList(changedPrice: Int, priceList: List<PaymentTypeModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPriceInfo(notification: OrderNotification)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCost(changedPrice: Int, selectedDate: Order.TipsInfo)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPayNotice(notice: String, visible: Int, enabled: Boolean)
}
