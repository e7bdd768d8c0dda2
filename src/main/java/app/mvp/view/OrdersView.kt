/*
 * Orders screen commands. The invoice and the count label are replayed on reattach. The loader,
 * history, date setters and hide are one-shot, so the chosen dates are not restored to a new view.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.delivery.User
import app.model.FieldName
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.util.Date

interface OrdersView : MvpView, OverlayView, BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrdersLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderHistory(fields: List<FieldName>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrderInvoice(user: User)

    /**
     * One-shot: a view attached later does not get this start date, and setEndDate behaves the
     * same way.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setStartDate(startDate: Date)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setEndDate(endDate: Date)

    /**
     * The text and the id travel together, and a new call replaces the stored pair.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrderCount(countText: String, buttonId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideOrders()
}
