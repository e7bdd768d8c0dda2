/*
 * Moxy view contract for a filter screen. showPriceFilter is one-shot and takes a PaymentTypeModel
 * with a delivery type; showPromos is kept for replay and pairs the promos with a separate Int
 * list.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.catalog.PaymentType
import app.catalog.PaymentTypeModel
import app.delivery.OrderType
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FilterView2 : MvpView, OverlayView, BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPriceFilter(types: PaymentTypeModel, types2: OrderType.DeliveryType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPromos(promos: List<PaymentType>, showPromo: List<Int>)
}
