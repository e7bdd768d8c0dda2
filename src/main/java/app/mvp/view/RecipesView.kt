/*
 * Recipe screen commands over CartItem lists. All four use AddToEndSingle, so a reattached view
 * receives the latest call of each, in last-call order.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.delivery.AgreementMessage
import app.delivery.CartItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RecipesView : OverlayView, MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRecipes(products: List<CartItem>, buttonId: String, text: String, locationText: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRecipesEnabled(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRecipeItems(cartItems: List<CartItem>)

    /**
     * Replays the last list together with its AgreementMessage, and a new call replaces both.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRecipeLocation(warnMsg: List<CartItem>, notification: AgreementMessage)
}
