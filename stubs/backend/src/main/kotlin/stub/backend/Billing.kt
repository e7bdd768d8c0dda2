package stub.backend

import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in of the card / SBP / Google Pay billing: every payment it is asked about stays unpaid.
 * Only a test may mark one paid, through [markPaid]; nothing in the stub does.
 */
class Billing {
    private val paid = ConcurrentHashMap.newKeySet<String>()

    fun paymentUrl(base: String, order: String) = "${base}pay/$order"

    /** The QR link of an SBP payment, naming the order; the bank app opens it. */
    fun qrUrl(base: String, order: String) = "${base}pay/qr/$order"

    fun isPaid(order: String) = order in paid

    fun markPaid(order: String) { paid += order }
}
