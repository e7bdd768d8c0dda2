/*
 * Moxy view contract for a rating screen: the rating value with its Int list persists across
 * reattach, while the error is shown only once.
 */
package app.mvp.view

import app.base.BaseView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RatingView : MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRating(rating: Float, query: List<Int>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRatingError()
}
