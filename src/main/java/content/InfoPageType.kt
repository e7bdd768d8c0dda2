/*
 * Lists the info pages, each pairing a string value with an integer id that fromId maps back to
 * its constant.
 */
package content

enum class InfoPageType(val value: String, val id: Int) {
    BONUS_CARD("bonus_card_rules", 1),
    PRIVATE_POLICY("private_policy", 2),
    PUBLIC_OFFER("public_offer", 3),
    GIFT_RULES("gift_certificate_rules", 4),
    ;

    companion object {
        /**
         * Any id other than 1 to 4 throws IllegalStateException instead of returning null.
         */
        fun fromId(id: Int): InfoPageType = when (id) {
            1 -> BONUS_CARD
            2 -> PRIVATE_POLICY
            3 -> PUBLIC_OFFER
            4 -> GIFT_RULES
            else -> throw IllegalStateException("InfoPageType not found by Id")
        }
    }
}
