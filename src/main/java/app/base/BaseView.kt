/*
 * Error-display calls that presenters send to screens. SkipStrategy runs each call only on a
 * currently attached view and never replays it later.
 */
package app.base

import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BaseView {

    @StateStrategyType(SkipStrategy::class)
    fun showError(throwable: Throwable)

    @StateStrategyType(SkipStrategy::class)
    fun showDefaultError()

    @StateStrategyType(SkipStrategy::class)
    fun showMessage(message: String?)

    @StateStrategyType(SkipStrategy::class)
    fun showErrorRes(resId: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showMessageFormatted(resId: Int, vararg formatArgs: Any)

}
