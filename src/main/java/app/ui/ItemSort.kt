/*
 * Returns a sorted copy of catalog items, leaving the input list untouched. The sort type picks
 * one comparator over a single item field, and the sort order then decides whether the ascending
 * result is reversed.
 */
package app.ui

import app.catalog.CatalogItemModel
import app.delivery.CatalogSort

fun sortProducts(sort: CatalogSort, items: List<CatalogItemModel>): List<CatalogItemModel> {
    if (items.isEmpty()) return emptyList()

    val sortedItems = items.toMutableList()
    when (sort.type) {
        CatalogSort.SortType.PRICE -> { sortedItems.sortWith(::comparePrice) }
        CatalogSort.SortType.NEWS -> sortedItems.sortWith(::compareNews)
        CatalogSort.SortType.TOP -> sortedItems.sortWith(::compareTop)
        CatalogSort.SortType.RATING -> sortedItems.sortWith(::compareRating)
        CatalogSort.SortType.PREFERENCE -> sortedItems.sortWith(::comparePreference)
        CatalogSort.SortType.DEFAULT -> sortedItems.sortWith(::compareDefault)
        else -> {}
    }
    // DESC reverses the ascending list, so items with equal keys also swap their relative order.
    // Prices 3, 1, 2 sort to 1, 2, 3 and come back as 3, 2, 1.
    if (sort.order == CatalogSort.SortOrder.DESC) {
        sortedItems.reverse()
    }
    return sortedItems
}



private fun comparePrice(a: CatalogItemModel, b: CatalogItemModel): Int = a.roundedPrice compareTo b.roundedPrice
private fun compareNews(a: CatalogItemModel, b: CatalogItemModel): Int = a.id compareTo b.id
private fun compareTop(a: CatalogItemModel, b: CatalogItemModel): Int = a.rating compareTo b.rating
private fun compareRating(a: CatalogItemModel, b: CatalogItemModel): Int = a.score compareTo b.score
private fun comparePreference(a: CatalogItemModel, b: CatalogItemModel): Int = a.preference compareTo b.preference
private fun compareDefault(a: CatalogItemModel, b: CatalogItemModel): Int = a.sortOrder compareTo b.sortOrder
