/*
 * Countdown and slot commands, both replayed as their last value. The interface inherits only from
 * MvpView.
 */
package app.mvp.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TimerView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCountdown(radius: Int, changedW: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSlots(slots: IntArray)
}
