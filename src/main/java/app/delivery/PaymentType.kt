/*
 * Payment option as shown to the user, with its kind, title, optional merchant and gateway, and a
 * disabled flag. The enums map API strings to kinds, and each kind also names the parent group it
 * belongs to.
 */
package app.delivery

data class PaymentType(
    val payType: PayType,
    val title: String,
    val merchant: String?,
    val gateway: String?,
    val disabled: Boolean
) {
    enum class PayType(val apiName: String, val parentName: String) {
        CASH("cash", "cash"),
        CASHLESS("cashless", "cashless"),
        ONLINE("online", "online"),
        GPAY("google_pay", "online"),
        SBERPAY("sber", "online"),
        SBP("qr", "qr"),
        KASPI_QR("kaspi_qr", "kaspi_qr"),
        UNDEFINED("", "");

        companion object {
            /**
             * Takes the first value whose apiName equals s. Null or unknown input falls back to
             * UNDEFINED. For example, "google_pay" gives GPAY, whose parentName is "online".
             */
            fun fromApiName(s: String?) = values().firstOrNull { it.apiName == s } ?: UNDEFINED
        }
    }

    enum class PaymentGateway(val apiGateway: String) {
        quasaVia("cloud");

        companion object {
            /**
             * Unlike fromApiName, this returns null when no apiGateway matches.
             */
            fun fromApiGateway(s: String?) = values().firstOrNull { it.apiGateway == s }
        }
    }
}
