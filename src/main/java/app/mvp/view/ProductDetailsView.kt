/*
 * Moxy view contract for a product details screen. Quantity, product info, the product list and
 * hiding are each delivered once, while the order with its DeliveryOption list is kept and
 * replayed on reattach.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.catalog.DeliveryOption
import app.delivery.CartItem
import app.delivery.Order
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProductDetailsView : MvpView, OverlayView, BaseView{
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showQuantity(quantity: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProductInfo(itemId: Int, rating: Float, name: String, stat: Boolean)

    /**
     * Because this is one-shot, a recreated view does not get the product list back from the
     * queue.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProducts(products: List<CartItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProduct()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showReviews(order: Order, reviews: List<DeliveryOption>)
}
