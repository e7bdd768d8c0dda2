/*
 * Counter events that carry a product id and a group id, each meaning one step up or one step
 * down.
 */
package app.adapters

sealed interface QuantityChange {
    val id: Int
    val groupId: String

    data class Increment(override val id: Int, override val groupId: String) : QuantityChange
    data class Decrement(override val id: Int, override val groupId: String) : QuantityChange
}
