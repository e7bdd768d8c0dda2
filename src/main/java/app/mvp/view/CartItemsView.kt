/*
 * Moxy view contract for a cart screen. All three commands are AddToEndSingle, so a reattached
 * view gets the last empty flag, the last slot list and a clearCart call replayed.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.delivery.User
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CartItemsView : MvpView, BaseView, OverlayView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCartEmpty(empty: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDeliverySlots(slots: List<User.PaymentCard>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearCart()
}
