/*
 * Fetches catalog data through the API service and maps each response to app models with the dish
 * and section mappers, so API errors pass through and a mapper exception fails the Single.
 */
package catalog

import api.ApiService
import app.delivery.CategoryItem
import app.delivery.CategoryWithItems
import app.delivery.SalesCategory
import app.delivery.SearchResult
import app.mapper.DishMapper
import app.mapper.SectionMapper
import io.reactivex.Single

class RemoteCatalogRepository(
    private val api: ApiService,
    private val mapper: DishMapper,
    private val categoryMapper: SectionMapper
) : CatalogRepository {

    override fun getAdditionalSales(): Single<List<SalesCategory>> {
        // The response is destructured to its first component; if the mapper yields null, an empty
        // list is returned.
        return api.additionalSales().map { (listSales) ->
            with(mapper) { listSales.mapCategories().orEmpty() }
        }
    }

    override fun getCatalog(): Single<List<CategoryWithItems>> {
        return api.getCatalog().map { res ->
            with(categoryMapper) { res.categories.mapSectionsWithDishes(res.products) }
        }
    }

    override fun searchCatalogItems(search: String): Single<SearchResult> {
        // Products and categories from one search response fill the two parts of a single
        // SearchResult.
        return api.searchCatalogItems(search).map { res ->
            SearchResult(
                with(mapper) { res.products.mapDishes() },
                with(categoryMapper) { res.categories.mapSections() }
            )
        }
    }

    override fun getCatalogItem(itemId: Int): Single<CategoryItem> {
        return api.getCatalogItem(itemId).map { item ->
            mapper.mapDish(item)
        }
    }

}
