/*
 * Loading-indicator call; AddToEndSingleStrategy keeps only the latest value and replays it to
 * reattached views.
 */
package app.base

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LoadingView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoading(isShown: Boolean)

}
