/*
 * Pushes one BonusProgram notice. Only the most recent call is kept and replayed to a new view.
 */
package app.mvp.view

import app.base.BaseView
import app.delivery.BonusProgram
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface NoticeView : MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNotice(notice: BonusProgram)
}
