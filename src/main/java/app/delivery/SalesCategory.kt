/*
 * Groups a list of CategoryItem products under a single title.
 */
package app.delivery

data class SalesCategory(
  val products: List<CategoryItem>,
  val title: String
)
