/*
 * Declares the catalog reads served over the network: extra sales categories, the full catalog,
 * text search and one item by id.
 */
package catalog

import app.delivery.CategoryItem
import app.delivery.CategoryWithItems
import app.delivery.SalesCategory
import app.delivery.SearchResult
import io.reactivex.Single

interface CatalogRepository {

    fun getAdditionalSales(): Single<List<SalesCategory>>

    fun getCatalog(): Single<List<CategoryWithItems>>

    fun searchCatalogItems(search: String): Single<SearchResult>

    fun getCatalogItem(itemId: Int): Single<CategoryItem>
}
