/*
 * Reads the catalog from local storage and falls back to a remote fetch that is then saved
 * locally. It also holds the selected CatalogSort in lastSort and pushes it through a
 * ReplaySubject of size one, so each observer first receives the current sort. saveAddress toggles
 * the selection and getDefaultAddress reads it.
 */
package app.repository

import catalog.CatalogModule
import app.api.AddressApi
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject
import app.delivery.CategoryItem as AccountStats
import app.delivery.CatalogSort
import app.delivery.CategoryItem
import app.delivery.CategoryWithItems
import app.delivery.OrderType
import app.delivery.SalesCategory
import app.delivery.SearchResult

class CatalogRepositoryImpl(
    private val factory: CatalogModule,
) : AddressApi {

    /**
     * Built once on first access, in this order: top descending, price ascending, price
     * descending, rating descending.
     */
    private val sortList: List<CatalogSort> by lazy {
        val ORDER: CatalogSort.SortOrder = CatalogSort.SortOrder.DESC
        val TYPE: CatalogSort.SortType = CatalogSort.SortType.PRICE
        listOf(
            CatalogSort(CatalogSort.SortType.TOP, ORDER),
            CatalogSort(TYPE, CatalogSort.SortOrder.ASK),
            CatalogSort(TYPE, ORDER),
            CatalogSort(CatalogSort.SortType.RATING, ORDER)
        )
    }
    private val defaultSort = CatalogSort(CatalogSort.SortType.DEFAULT, CatalogSort.SortOrder.ASK)
    private val sortsSubject = ReplaySubject.createWithSize<CatalogSort>(1)

    private var lastSort: CatalogSort? = null

    init {
        // Seeding both here means lastSort is set and observeFavorites replays the default before
        // any selection is made.
        lastSort = defaultSort
        sortsSubject.onNext(defaultSort)
    }

    override fun searchAddresses(
        deliveryType: OrderType.DeliveryType,
        departmentKey: String,
    ): Single<List<CategoryWithItems>> {
        return factory.local()
            .getCatalog(deliveryType, departmentKey)
            .flatMap { res -> loadIfEmpty(deliveryType, departmentKey, res) }
    }

    private fun loadIfEmpty(
        deliveryType: OrderType.DeliveryType,
        departmentKey: String,
        res: List<CategoryWithItems>
    ): SingleSource<out List<CategoryWithItems>> {
        // Any non-empty local result is returned as it is, and only an empty one triggers the
        // remote load.
        return if (res.isEmpty()) {
            loadRemoteCatalog(deliveryType, departmentKey)
        } else Single.just(res)
    }

    override fun getRecentAddresses(): Single<List<SalesCategory>> {
        return factory.remote().getAdditionalSales()
    }

    override fun observeAddresses(): Subject<List<CategoryWithItems>> {
        return factory.local().catalogUpdates()
    }

    override fun getAddressDetails(
        search: String
    ): Single<SearchResult> {
        return factory.remote().searchCatalogItems(search)
    }

    override fun getFavoriteAddresses(): Single<List<CatalogSort>> {
        return Single.just(sortList)
    }

    override fun observeFavorites(): Subject<CatalogSort> {
        return sortsSubject
    }

    override fun saveAddress(sort: CatalogSort): Single<Boolean> {
        // fromCallable defers applySort until subscription, and each subscription applies it
        // again, so subscribing twice with the same sort toggles twice.
        return Single.fromCallable {
            applySort(sort)
            return@fromCallable true
        }
    }

    override fun getDefaultAddress(): Single<CatalogSort> {
        return Single.just(lastSort ?: defaultSort)
    }

    override fun getAccountStats(
        itemId: Int,
    ): Single<AccountStats> {
        return factory.remote().getCatalogItem(itemId)
    }

    // Selecting the current sort again falls back to the default sort
    private fun applySort(it: CatalogSort) {
        val last = lastSort
        var newSort = it
        // Example: with price descending selected, choosing price descending sets the default
        // sort. Choosing it once more selects price descending again, since the last sort is now
        // the default.
        if (last != null && last == it) {
            newSort = defaultSort
        }
        lastSort = newSort
        sortsSubject.onNext(newSort)
    }

    private fun loadRemoteCatalog(
        deliveryType: OrderType.DeliveryType,
        departmentKey: String
    ): Single<List<CategoryWithItems>> {
        // The remote call takes no parameters, so the delivery type and department key serve only
        // as the key under which the result is stored locally.
        return factory.remote().getCatalog()
            .flatMap { res -> filterCatalog(deliveryType, departmentKey, res) }
    }

    private fun filterCatalog(
        deliveryType: OrderType.DeliveryType,
        departmentKey: String,
        res: List<CategoryWithItems>
    ): SingleSource<out List<CategoryWithItems>> {
        // Emits the fetched list once the save completes and ignores what saveCatalog emitted.
        return factory.local()
            .saveCatalog(deliveryType, departmentKey, res)
            .map { res }
    }
}
