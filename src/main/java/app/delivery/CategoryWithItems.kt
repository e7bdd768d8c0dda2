/*
 * Immutable category record that carries its CategoryItem list with the category fields.
 */
package app.delivery

data class CategoryWithItems(
    val id: Int,
    val parentId: Int,
    val title: String,
    val isSortOrderAsRating: Boolean,
    val items: List<CategoryItem>
)
