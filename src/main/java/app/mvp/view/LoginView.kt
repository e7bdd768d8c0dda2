/*
 * Login screen commands. The form and the info are one-time events, and nothing here is restored
 * for a view that attaches later.
 */
package app.mvp.view

import app.base.BaseView
import app.model.SealedResult
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LoginView : MvpView, BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoginForm()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoginInfo(item: SealedResult)
}
