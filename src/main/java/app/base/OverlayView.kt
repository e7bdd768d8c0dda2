/*
 * Overlay toggle; AddToEndSingleStrategy keeps only the latest value and replays it to reattached
 * views.
 */
package app.base

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OverlayView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showOverlay(isShown: Boolean)

}
