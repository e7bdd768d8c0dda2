/*
 * The review form and the error message are both replayed, so a recreated view shows the form and
 * the last error again.
 */
package app.mvp.view

import app.base.OverlayView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ReviewView : OverlayView, MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showReviewForm()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showReviewError(message: String)
}
