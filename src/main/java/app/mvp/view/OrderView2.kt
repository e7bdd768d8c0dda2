/*
 * Moxy view contract that shows a count, a code and a phone once each. The offer list, together
 * with its selected offer, is kept and replayed when a view reattaches.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.delivery.PaymentType
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OrderView2 : OverlayView, BaseView, MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCount(count: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCode(code: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPhone(phone: String)

    /**
     * selectedOffer is passed separately from offers, and nothing here requires it to be in that
     * list.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOffers(offers: List<PaymentType>, selectedOffer: PaymentType)
}
