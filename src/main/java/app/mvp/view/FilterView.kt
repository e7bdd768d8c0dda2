/*
 * Promo and price are stored as their latest values for replay, while the product card is shown
 * once and not restored to a view that attaches later.
 */
package app.mvp.view

import app.base.BaseView
import app.catalog.CardModel
import app.model.CardFieldError
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FilterView : MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPromo(promo: CardFieldError)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPrice(price: Float)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProductCard(cardModel: CardModel)
}
