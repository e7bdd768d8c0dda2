/*
 * Receipt screen commands. Schedule, server time, phone and Department list are replayed together
 * as the latest call, while close runs once.
 */
package app.mvp.view

import app.base.BaseView
import app.checkout.model.DeliveryClosestSelf
import app.delivery.Department
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.util.Date

interface ReceiptView : MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showReceipt(schedule: DeliveryClosestSelf, serverTime: Date, phone: String, receipts: List<Department>)

    /**
     * Unlike DeliveryView.close, this is one-shot, so a recreated view does not close itself
     * again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
