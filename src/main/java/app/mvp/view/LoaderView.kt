/*
 * Full-screen loader show and hide commands. Both are one-shot, so a view attached after either
 * ran sees neither replayed.
 */
package app.mvp.view

import app.base.BaseView
import app.base.LoadingView
import app.base.OverlayView
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LoaderView : MvpView, OverlayView, BaseView, LoadingView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFullLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideFullLoader()
}
