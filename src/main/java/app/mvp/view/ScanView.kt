/*
 * Scanner start and result are one-shot commands. A view that attaches later receives neither the
 * scanner nor the last rating and comment.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ScanView : MvpView, OverlayView, BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showScanner()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showScanResult(rating: Float, comment: String)
}
