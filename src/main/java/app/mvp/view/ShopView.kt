/*
 * Shop screen commands. All five use AddToEndSingle, so a reattached view gets the latest open
 * flag, shop list, invoice, segment and count.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.delivery.Order
import app.delivery.User
import app.settings.Settings2
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ShopView : MvpView, BaseView, OverlayView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setShopOpen(shopOpen: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShops(shops: List<Order>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showInvoice(user: User)

    /**
     * Settings2 and User are stored as one pair, kept apart from the User passed to showInvoice.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSegment(settings: Settings2, user: User)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShopCount(shopCount: Int)
}
