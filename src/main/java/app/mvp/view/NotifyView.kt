/*
 * Unread count, review and invoice item are replayed as their latest values, while the title is
 * set once and not restored after reattach.
 */
package app.mvp.view

import app.base.BaseView
import app.delivery.BonusProgram
import app.delivery.User
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface NotifyView : MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUnread(unread: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showReview(bonusProgram: BonusProgram)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTitle(title: String)

    /**
     * The replay carries the last card and program together, and a new call replaces both.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showInvoiceItem(invoice: User.BonusCard, bonusProgram: BonusProgram)
}
