/*
 * Error display commands. Field and code errors are replayed, the general message and dialog run
 * once, and the hide and visibility calls use SkipStrategy.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import content.MessengerType
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ErrorsView : OverlayView, MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFieldError(field: String, order: MessengerType)

    /**
     * SkipStrategy drops the call when no view is attached and never stores it. After a reattach,
     * the stored field and code errors are therefore replayed without this hide.
     */
    @StateStrategyType(SkipStrategy::class)
    fun hideErrors()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGeneralError(message: String)

    /**
     * Called with no argument, this passes false.
     */
    @StateStrategyType(SkipStrategy::class)
    fun setErrorsVisible(visible: Boolean = false)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorDialog()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCodeError(code: Int, order: MessengerType)
}
