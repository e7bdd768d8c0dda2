/*
 * Moxy view contract for app startup. Unlike the other views here it extends only MvpView. All
 * four commands are one-shot, so a recreated view gets none of them back, and the presenter must
 * send them again.
 */
package app.mvp.view

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface StartupView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSplash()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOnboarding()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showIntro()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideContent()
}
