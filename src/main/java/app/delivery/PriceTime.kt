package app.delivery

/**
 * Immutable pairing of an optional price and minutes with a required minimum amount.
 */
data class PriceTime(
    val price: Int?,
    val minutes: Int?,
    val minimumAmount: Float
)
