package app.api

import app.delivery.City
import app.delivery.Department
import app.delivery.DepartmentDetails
import app.catalog.CatalogItem as CatalogFilter
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * API каталога и поиска по товарам/магазинам.
 */
interface CatalogApi {
    /** Загружает список товаров для выбранной категории. */
    fun getCategoryItems(categoryId: Int): Single<List<DepartmentDetails>>

    /** Возвращает заголовок витрины или каталога. */
    fun getCatalogTitle(): Single<String>

    /** Загружает фильтры каталога. */
    fun getCities(): Single<Pair<List<City>, List<CatalogFilter>>>

    /** Ищет товар по идентификатору. */
    fun findProduct(id: Int): Maybe<Department>

    /** Возвращает товары для конкретного магазина. */
    fun getProductsForStore(storeId: Int): Single<List<Department>>

    /** Возвращает основную информацию о текущем магазине/филиале. */
    fun getStoreInfo(): Single<City>

    /** Возвращает весь доступный каталог. */
    fun getAllProducts(): Single<List<Department>>
}
