/*
 * Reports add-to-cart, purchase and screen-view e-commerce events directly to the static
 * YandexMetrica API. It uses ECommerceMapper for cart items and ReporterBroadcaster.screenTitles
 * for screen names. It does not implement AnalyticsReporter, so it is called directly rather than
 * through the broadcaster. Each product, order and screen it builds receives a copy of the payload
 * map.
 */
package app.analytics

import app.delivery.CartItem
import com.yandex.metrica.Revenue
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.ecommerce.ECommerceEvent
import com.yandex.metrica.ecommerce.ECommerceOrder
import com.yandex.metrica.ecommerce.ECommerceScreen
import java.util.Currency

class YandexEcommerceReporter {

    private var payload: Map<String, String> = emptyMap()

    /**
     * toMap returns a copy, so the objects that receive the payload never share this reporter's
     * map.
     */
    fun getPayload(): Map<String, String> = payload.toMap()

    /**
     * Logs application events (add to cart) to Yandex.
     */
    fun addToCart(id: Int, name: String, total: Double, quantity: Double, category: String) {
        val cartItem = ECommerceMapper.createCartItem(id, name, total, quantity)

        with(cartItem.product) {
            // Inside with, payload resolves to the product's property, not this class's field, so
            // the product gets a copy of this reporter's payload.
            payload = this@YandexEcommerceReporter.getPayload()
            setCategoriesPath(listOf(category))
        }

        val event = ECommerceEvent.addCartItemEvent(cartItem)
        YandexMetrica.reportECommerce(event)
    }

    fun trackPurchase(orderId: String, amount: Int, items: List<CartItem>) {

        val cartItems = ECommerceMapper.toCartItems(items)

        val order = ECommerceOrder(orderId, cartItems).apply {
            setPayload(this@YandexEcommerceReporter.getPayload())
        }
        val event = ECommerceEvent.purchaseEvent(order)
        YandexMetrica.reportECommerce(event)

        // Converts whole roubles to micros, so 1500 becomes 1500 * 1000000L = 1,500,000,000. The
        // Long literal makes the multiplication run in Long, which an Int result would overflow.
        // The revenue is reported as one unit whose product ID is the order ID.
        val revenue = Revenue.newBuilderWithMicros(amount * 1000000L, Currency.getInstance("RUB"))
                .withProductID(orderId)
                .withQuantity(1)
                .build()
        YandexMetrica.reportRevenue(revenue)
    }

    fun trackScreen(screenName: String?) {
        // Null or unlisted screen names return here without reporting anything.
        val fullPageName = ReporterBroadcaster.screenTitles[screenName] ?: return
        val screen = ECommerceScreen().apply {
            this.name = fullPageName
            // As in addToCart, payload here is the screen's property, set to a copy of this
            // reporter's map.
            payload = this@YandexEcommerceReporter.getPayload()
        }

        val event = ECommerceEvent.showScreenEvent(screen)
        YandexMetrica.reportECommerce(event)
    }
}
