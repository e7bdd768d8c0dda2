/*
 * Sealed set of three variants, Good, Normal and Bad, each carrying only an id and an
 * orderProductId.
 */
package app.adapters

sealed interface OrderItem {
    val id: Int
    val orderProductId: Int

    data class Good(
        override val id: Int,
        override val orderProductId: Int,
    ) : OrderItem

    data class Normal(
        override val id: Int,
        override val orderProductId: Int,
    ) : OrderItem

    data class Bad(
        override val id: Int,
        override val orderProductId: Int,
    ) : OrderItem


}
