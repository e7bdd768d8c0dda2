/*
 * Cart line item that bundles a product's pricing, quantity and chosen modifiers, and derives
 * values from them. The line total comes from price and quantity. Modifier ids and cart references
 * are built once from the modifiers list on first read. Matching against a list of modifier
 * references compares both id and groupId.
 */
package app.delivery

import app.checkout.model.ModifierRef
import app.checkout.model.ModifierToCart

data class CartItem(
    val id: Int,
    val photo: String?,
    val name: String?,
    val weight: String?,
    val price: Double,
    val priceBeforeDiscount: Float?,
    val discount: Int?,
    val salePrice: Double,
    val isCountable: Boolean,
    val countStep: Double,
    val quantity: Double,
    val isGift: Boolean,
    val parentId: Int?,
    val maxQuantity: Double?,
    val modifiers: List<Modifier2>,
    val ingredientsChanges: List<Int>,
    val comments: List<Section>?,
    val offerId: Int?,
    val stopListMessage: String?,
    val flags: List<String>
) {
    class Modifier2(val id: Int, val name: String, val groupId: Int, val isDefault: Boolean)

    /**
     * Uses price, not salePrice, so price 2.5 with quantity 3 gives 7.5.
     */
    val total
        get() = price * quantity

    val ingredientIds by lazy {
        modifiers.map { it.id }
    }

    /**
     * Each modifier becomes a ModifierToCart carrying its id and groupId.
     */
    val modifierRefs by lazy {
        modifiers.map { ModifierToCart(it.id, it.groupId) }
    }

    /**
     * True only when the sizes are equal and every own modifier has a counterpart with the same id
     * and groupId; order is ignored.
     */
    fun matchesModifiers(modifiers: List<ModifierRef>): Boolean =
        modifiers.size == this.modifiers.size && this.modifiers.all { a ->
            modifiers.any { b -> b.id == a.id && b.groupId == a.groupId }
        }
}
