/*
 * Turns each AnalyticsReporter call into one Firebase Analytics event. Every override builds a
 * parameter Bundle under a name taken from AnalyticsEvent and hands it to sendEvent. sendEvent
 * attaches the params map as a nested metrika_params bundle and then logs the event.
 * Screen-related calls read the shared title maps in ReporterBroadcaster's companion, so they
 * expect canonical class names, which they translate into titles. An unknown name is either
 * blanked or not sent at all.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.AnalyticsEvent.ADD_TO_CART
import app.analytics.AnalyticsEvent.BUTTON_CLICK
import app.analytics.AnalyticsEvent.CHANGE_DELIVERY
import app.analytics.AnalyticsEvent.CLEAR_CART
import app.analytics.AnalyticsEvent.ENABLED_PUSH_NOTIFICATION
import app.analytics.AnalyticsEvent.LOGIN_SUCCESS
import app.analytics.AnalyticsEvent.PURCHASE
import app.analytics.AnalyticsEvent.SHOW_CART_SCREEN
import app.analytics.AnalyticsEvent.SHOW_SCREEN
import app.delivery.CartItem
import app.delivery.OrderType
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * This class reports analytics events to Firebase.
 * Metrika params are sent with every event as a "metrika_params" bundle.
 */
class FirebaseReporter(context: Context) : AnalyticsReporter {

    /**
     * A single FirebaseAnalytics instance, obtained from the given context at construction; every
     * event goes through it.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    private var params: Map<String, String> = emptyMap()

    private fun sendEvent(name: String, bundle: Bundle) {
        // Each map entry becomes a String extra inside the nested bundle; when the map is empty,
        // the nested bundle has no keys but is still attached.
        bundle.putBundle("metrika_params", bundleOf(*params.map { (key, value) -> key to value }.toTypedArray()))
        firebaseAnalytics.logEvent(name, bundle)
    }

    override fun reportAuthorization(typeAuthorization: AuthorizationType) {
        sendEvent(
            LOGIN_SUCCESS.firebaseName,
            bundleOf("authorization_registration" to typeAuthorization.type)
        )
    }

    override fun reportCartSize(cartSize: Int, amount: Float) {
        sendEvent(
            SHOW_CART_SCREEN.firebaseName,
            bundleOf("cart_size" to cartSize, "amount" to amount)
        )
    }

    /**
     * The bundle holds the id, name, total as amount, and category. sourceScreenName is translated
     * through screenTitles, so a screen not listed there is sent as an empty string.
     */
    override fun reportAddToCart(id: Int, name: String, total: Double, quantity: Double, category: String, sourceScreenName: String) {
        sendEvent(ADD_TO_CART.firebaseName, bundleOf(
                "item_id" to id,
                "item_name" to name,
                "currency" to "RUB",
                "amount" to total,
                "source_screen_name" to (ReporterBroadcaster.screenTitles[sourceScreenName] ?: ""),
                "category_title" to category
        ))
    }

    override fun reportCartCleared() {
        sendEvent(CLEAR_CART.firebaseName, Bundle())
    }

    /**
     * Only the three cart screens in cartTitles are logged. Any other name, including null, sends
     * nothing, because no null key is ever put in the map.
     */
    override fun reportScreen(screenName: String?) {
        val event = SHOW_SCREEN.firebaseName
        val cartTitles = ReporterBroadcaster.cartTitles
        if (cartTitles.containsKey(screenName) && cartTitles[screenName] != null) {
            sendEvent(event, bundleOf("screen_name" to cartTitles[screenName]))
        }
    }

    override fun reportDeliveryChange(type: OrderType.DeliveryType) {
        sendEvent(
                CHANGE_DELIVERY.firebaseName,
                bundleOf("order_type" to type.name)
        )
    }

    /**
     * The event carries only the order number, currency, integer amount and notification flag.
     */
    override fun reportPurchase(orderNumber: String, amount: Int, items: List<CartItem>, notificationsEnabled: Boolean) {
        sendEvent(PURCHASE.firebaseName, bundleOf("id" to orderNumber,
                "currency" to "RUB",
                "amount" to amount,
                "notifications_enabled" to notificationsEnabled))
    }

    override fun reportButtonClick(button: ButtonType, map: Map<String, String>?) {
        sendEvent(
                BUTTON_CLICK.firebaseName, bundleOf("button_name" to button.params).apply {
            if (map != null) {
                // Extra entries are put after button_name, so a caller key equal to button_name
                // replaces the button's label.
                putAll(bundleOf(*map.map { (key, value) -> key to value }.toTypedArray()))
            }
        }
        )
    }
    /**
     * The key here is camelCase notificationsEnabled, unlike the snake_case notifications_enabled
     * sent with purchases.
     */
    override fun reportPushEnabled(enabled: Boolean) {
        sendEvent(ENABLED_PUSH_NOTIFICATION.firebaseName,
                bundleOf("notificationsEnabled" to enabled))
    }
}
