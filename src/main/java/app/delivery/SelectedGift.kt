/*
 * A gift choice: a promo event id and the chosen products with their quantities.
 */
package app.delivery

data class SelectedGift(
    val promoEventId: Int,
    val products: List<Product>,
) {
    data class Product(
        val id: Int,
        val quantity: Int
    )
}
