/*
 * Commands for a menu over ChatState and Message lists, plus map visibility and a hint. Menu
 * state, the flagged list, visibility and the hint are replayed, while plain item lists and clear
 * run once.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.chat.ChatState
import app.chat.Message
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MapView2 : MvpView, OverlayView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMenu(menu: ChatState)

    /**
     * hideMenu and showMenu are separate stored commands, so replay runs both, in the order they
     * were last called.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideMenu()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMenuItems(list: List<Message>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMenuWithFlag(list: List<Message>, refresh: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clear()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMapVisible(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMapHint()
}
