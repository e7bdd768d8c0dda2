/*
 * Builds Yandex AppMetrica e-commerce cart items from app data, priced in roubles, for the
 * add-to-cart and purchase events of YandexEcommerceReporter.
 */
package app.analytics

import app.delivery.CartItem
import com.yandex.metrica.ecommerce.ECommerceAmount
import com.yandex.metrica.ecommerce.ECommerceCartItem
import com.yandex.metrica.ecommerce.ECommercePrice
import com.yandex.metrica.ecommerce.ECommerceProduct

object ECommerceMapper {
    /**
     * Maps items one to one and keeps their order; a null item name becomes an empty string, and
     * an empty list gives an empty list.
     */
    fun toCartItems(cartItems: List<CartItem>): List<ECommerceCartItem> =
        cartItems.map({
            createCartItem(
                it.id,
                it.name.orEmpty(),
                it.total,
                it.quantity
            )
        })

    /**
     * One price object serves as both the product's actual price and the cart item's revenue. The
     * int id becomes the product SKU, so 42 becomes "42".
     */
    fun createCartItem(id: Int, name: String, total: Double, quantity: Double): ECommerceCartItem {
        val price = ECommercePrice(ECommerceAmount(total, "RUB"))
        val product = ECommerceProduct(id.toString()).apply {
            setActualPrice(price)
            setName(name)
        }
        return ECommerceCartItem(product, price, quantity)
    }
}
