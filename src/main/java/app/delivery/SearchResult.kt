/*
 * The result of a search: matching items and matching categories.
 */
package app.delivery

data class SearchResult(
    val items: List<CategoryItem>,
    val categories: List<Category>,
)
