/*
 * Models an order notification whose type is parsed lazily from the image string into a
 * NotificationType; the remaining fields are passed through as given, and most of them are
 * nullable.
 */
package app.delivery

class OrderNotification(
    val enabled: Boolean,
    val source: Cart?,
    val title: String?,
    val body: String?,
    val link: String?,
    val buttonText: String?,
    val date: java.util.Date?,
    val icon: String?,
    val image: String?,
    val products: List<CartItem>?,
    val silent: Boolean
) {
    /**
     * Computed once on first access and then cached; a null image gives null.
     */
    val product: NotificationType? by lazy {parseType(image)}
    private fun parseType(s: String?): NotificationType? {
        return s?.let {
            // Example: "stop_list" maps to STOP_LIST, while any string not listed here maps to
            // UNDEFINED.
            when(it)
            {
                "time_changed" -> NotificationType.TIME_CHANGE
                "stop_list" -> NotificationType.STOP_LIST
                "ingredient_change" -> NotificationType.INGREDIENT_CHANGE
                else -> NotificationType.UNDEFINED
            }
        }
    }
    enum class NotificationType {
        TIME_CHANGE,
        STOP_LIST,
        INGREDIENT_CHANGE,
        PROMO_EVENT_CANCELED,
        MISSING_PARAMS,
        UNDEFINED
    }
}
