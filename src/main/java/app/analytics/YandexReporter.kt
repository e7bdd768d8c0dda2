/*
 * Implements AnalyticsReporter over the static YandexMetrica reportEvent call. Each method that
 * does not forward builds a small attribute map under fixed keys and sends it with the event's
 * yandexAnalytics name. The only state is the ecommerce reporter field, so the methods may be
 * called in any order.
 */
package app.analytics

import app.analytics.AnalyticsEvent.BUTTON_CLICK
import app.analytics.AnalyticsEvent.CHANGE_DELIVERY
import app.analytics.AnalyticsEvent.ENABLED_PUSH_NOTIFICATION
import app.analytics.AnalyticsEvent.LOGIN_SUCCESS
import app.analytics.AnalyticsEvent.SHOW_CART_SCREEN
import app.delivery.CartItem
import app.delivery.OrderType
import com.yandex.metrica.YandexMetrica

/**
 * This class reports analytics events to AppMetrica under their yandexAnalytics names. Adding to
 * the cart, purchases and screens go as e-commerce events through YandexEcommerceReporter.
 */
class YandexReporter : AnalyticsReporter {

    private val ecommerceReporter = YandexEcommerceReporter()

    /**
     * The attributes default to an empty map, so events without parameters still pass a map to
     * reportEvent.
     */
    private fun sendEvent(event: AnalyticsEvent, attributes: Map<String, Any> = emptyMap()) {
        YandexMetrica.reportEvent(event.yandexAnalytics, attributes)
    }

    override fun reportAuthorization(typeAuthorization: AuthorizationType) {
        sendEvent(LOGIN_SUCCESS, mapOf("authorization_registration" to typeAuthorization.type))
    }

    override fun reportCartSize(cartSize: Int, amount: Float) {
        sendEvent(SHOW_CART_SCREEN, mapOf("cart_size" to cartSize, "amount" to amount))
    }

    override fun reportAddToCart(id: Int, name: String, total: Double, quantity: Double, category: String, sourceScreenName: String) {
        ecommerceReporter.addToCart(id, name, total, quantity, category)
    }

    /**
     * CLEAR_CART has no AppMetrica name, so nothing is sent.
     */
    override fun reportCartCleared() {
    }

    override fun reportScreen(screenName: String?) {
        ecommerceReporter.trackScreen(screenName)
    }

    override fun reportDeliveryChange(type: OrderType.DeliveryType) {
        // Sends the enum constant's name, so renaming a DeliveryType constant changes the value
        // seen in reports.
        sendEvent(CHANGE_DELIVERY, mapOf("order_type" to type.name))
    }

    override fun reportPurchase(orderNumber: String, amount: Int, items: List<CartItem>, notificationsEnabled: Boolean) {
        ecommerceReporter.trackPurchase(orderNumber, amount, items)
    }

    override fun reportButtonClick(button: ButtonType, map: Map<String, String>?) {
        // The caller's map is added last, so it wins on a shared key; a button_name entry in map
        // replaces button.params, and a null map adds nothing.
        sendEvent(BUTTON_CLICK, mapOf("button_name" to button.params) + map.orEmpty())
    }

    override fun reportPushEnabled(enabled: Boolean) {
        // This key is camelCase, unlike the snake_case keys of the other events.
        sendEvent(ENABLED_PUSH_NOTIFICATION, mapOf("notificationsEnabled" to enabled))
    }
}
