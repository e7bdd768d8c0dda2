/*
 * Remembers a chosen payment type with its gateway, card session and change.
 */
package app.checkout.model

import app.delivery.PaymentType
import app.delivery.Session

data class CachePaymentType(
    val type: PaymentType.PayType,
    val gateway: String?,
    val paymentCard: Session?,
    val change: Int?
)
