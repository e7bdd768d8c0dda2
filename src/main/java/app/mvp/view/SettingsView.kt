/*
 * Settings screen commands, with overlay, base and loading commands also inherited. Dark mode,
 * language, choices, toggles, range and addresses are replayed as their latest values. Sort order,
 * version and notifications are one-shot.
 */
package app.mvp.view

import app.base.BaseView
import app.base.LoadingView
import app.base.OverlayView
import app.catalog.DeliveryAddressModel
import android.location.Location
import app.delivery.OrderType
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SettingsView : MvpView, OverlayView, BaseView, LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDarkMode(darkMode: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLanguage(language: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showChoices(change2: List<OrderType.DeliveryType>, changed: OrderType.DeliveryType)

    /**
     * Passes two Ints and a Location once, and a recreated view does not get them back.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSortOrder(changedW: Int, changedH: Int, deliveryType: Location)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setToggles(enabled: Boolean, visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showVersion(typeOf: Int?)

    /**
     * Two Doubles and a nullable Float are stored as one command, and the next call replaces all
     * three.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRange(description: Double, image: Double, type: Float?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCartItem(currentAddress: DeliveryAddressModel)

    /**
     * Unlike setToggles, this is one-shot, so its enabled value is not restored after reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setNotifications(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCartItems(addresses: List<DeliveryAddressModel>)
}
