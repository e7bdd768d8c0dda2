/*
 * Lists the messenger types by their API string, and fromApiValue scans values() in declaration
 * order.
 */
package content

enum class MessengerType(val apiValue: String) {
    SMS("sms"),
    WhatsApp("whatsapp"),
    WhatsAppSms("whatsapp_sms"),
    Telegram("telegram"),
    Call("call"),
    ;

    companion object {
        fun fromApiValue(value: String): MessengerType? {
            for (messengerType in values()) {
                if (messengerType.apiValue == value) {
                    return messengerType
                }
            }
            // A string that matches no apiValue gives null, so callers must handle its absence.
            return null
        }
    }
}
