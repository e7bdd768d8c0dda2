/*
 * Coupon list screen. The list and its nullable Int are replayed on reattach, while selecting a
 * coupon by id is a one-time event.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.delivery.Address
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CouponView : MvpView, OverlayView, BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectCoupon(id: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCoupons(list: List<Address>, changedW: Int?)
}
