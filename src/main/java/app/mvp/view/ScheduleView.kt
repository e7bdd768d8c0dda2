/*
 * Moxy view contract for a schedule screen. Loading, the enabled state and the Schedule are kept
 * and replayed. The empty state, keyboard hiding, the title and the Calendar date are one-shot.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.catalog.Schedule
import java.util.Calendar
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ScheduleView : MvpView, OverlayView, BaseView {
    /**
     * The last loading value is persistent and survives recreation, so the presenter must send
     * false to end it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(loading: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEnabled(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSchedule(schedule: Schedule)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyState()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTitle(title: String)

    /**
     * Being one-shot, the chosen date is not restored when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDate(date: Calendar)
}
