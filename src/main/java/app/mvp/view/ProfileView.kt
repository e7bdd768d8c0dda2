/*
 * Profile commands that CheckoutView also inherits, so they reach both screens. The editable flag,
 * route diff, basket line, notifications and name are replayed, while loading and item lists run
 * once.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.delivery.CartItem
import app.delivery.OsmRoute
import app.delivery.CourierRoute
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProfileView : MvpView, OverlayView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEditable(editable: Boolean)

    /**
     * Start, finish, points and routing type are stored as one command, and each call replaces all
     * four.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrderDiff(
        startLocation: OsmRoute,
        finishLocation: OsmRoute,
        locations: List<OsmRoute.Point2>,
        type: CourierRoute.RoutingType
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProfileLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderItems(item: List<CartItem>)

    /**
     * Stored separately from showOrderDiff, so both are replayed to a reattached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBasketLine(basket: CourierRoute.RoutingType, location: OsmRoute.Point2)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNotificationsEnabled(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showName(name: String)
}
