/*
 * Immutable category record with data-class equality and copy, and no logic.
 */
package app.delivery

data class Category(
    val id: Int,
    val parentId: Int,
    val title: String,
    val photo: String?,
    val description: String?,
    val isSortOrderAsRating: Boolean
)
