package order.model

import d9.c_2

/**
 * Request body for repeating an order. orderId and owner may be null.
 */
data class RepeatLastOrderBody(
    @c_2("replace") val replace: Boolean,
    @c_2("orderId") val orderId: String?,
    @c_2("owner") val owner: String?
)
