/*
 * Sends departments with a display mode taken from DepartmentsInfoFlowFragment. The command is
 * one-shot, so a recreated view does not get the list back from the view state.
 */
package app.mvp.view

import app.base.BaseView
import app.base.LoadingView
import app.base.OverlayView
import app.catalog.Department
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obterel.android.view.activity.DepartmentsInfoFlowFragment

interface DepartmentsView : MvpView, OverlayView, BaseView, LoadingView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDepartments(mode: DepartmentsInfoFlowFragment.ViewMode, departments: List<Department>)
}
