/*
 * Common contract for analytics back ends. ReporterBroadcaster implements it by forwarding each
 * call to a list of implementations. FirebaseReporter implements it by turning each call into one
 * Firebase event.
 */
package app.analytics

import app.delivery.CartItem
import app.delivery.OrderType

interface AnalyticsReporter {
    fun reportAuthorization(typeAuthorization: AuthorizationType)

    fun reportCartSize(cartSize: Int, amount: Float)

    /**
     * @param sourceScreenName name of dialog or fragment
     */
    fun reportAddToCart(id: Int, name: String, total: Double, quantity: Double, category: String, sourceScreenName: String)

    fun reportCartCleared()

    fun reportScreen(screenName: String?)

    fun reportDeliveryChange(type: OrderType.DeliveryType)

    fun reportPurchase(orderNumber: String, amount: Int, items: List<CartItem>, notificationsEnabled: Boolean)

    /**
     * A null map adds no parameters beyond the button's label.
     */
    fun reportButtonClick(button: ButtonType, map: Map<String, String>? = null)

    fun reportPushEnabled(enabled: Boolean)
}
