/*
 * Holds a promo page's id, optional image string and title.
 */
package app.delivery

data class PromoPage (
    val id: Int,
    val image: String?,
    val title: String
)
