package app.catalog

/**
 * A gift row of the cart list; isLast marks the final gift, which closes the gifts block.
 */
data class GiftItem(val title: String?, val imageUrl: String?, val count: Int, val isLast: Boolean)
