package app.delivery

/**
 * Immutable promo record: reward and gifts are nullable, while status and error are non-null
 * strings.
 */
data class PromoEvent(
    val id: Int,
    val title: String?,
    val promocode: String?,
    val isStackable: Boolean,
    val description: String?,
    val status: String,
    val reward: Reward?,
    val gifts: Gift?,
    val error: String
)
