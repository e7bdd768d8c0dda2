/*
 * Value form of ModifierRef that cart cards send with quantity changes.
 */
package app.checkout.model

data class ModifierToCart(
    override val id: Int,
    override val groupId: Int
) : ModifierRef
