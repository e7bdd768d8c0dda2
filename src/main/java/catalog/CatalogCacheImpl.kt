/*
 * Keeps one catalog in memory with the delivery type and department key it was saved under, and
 * pushes every saved list to update subscribers. Both calls do their work only when the returned
 * Single is subscribed.
 */
package catalog

import app.delivery.CategoryWithItems
import app.delivery.OrderType
import io.reactivex.Single
import ru.obterel.android.data.cache.AppCache
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
class CatalogCacheImpl(
    private val cache: AppCache
) : CatalogCache {

    /**
     * Only one entry exists; each save replaces it, so loading another department drops the
     * previous catalog.
     */
    private var selection: SelectedCatalog? = null

    /**
     * PublishSubject does not replay, so subscribers only get catalogs saved after they subscribe.
     */
    private val subject: Subject<List<CategoryWithItems>> = PublishSubject.create()

    // The cached catalog is returned only for the delivery type and department it was saved for.
    override fun getCatalog(
        deliveryType: OrderType.DeliveryType,
        departmentKey: String
    ) = Single.fromCallable<List<CategoryWithItems>> {
        val selected = selection
        return@fromCallable when {
            selected == null -> listOf()
            selected.deliveryType != deliveryType -> listOf()
            selected.departmentKey != departmentKey -> listOf()
            else -> selected.cacheCategory
        }
    }

    override fun catalogUpdates() = subject

    override fun saveCatalog(
        deliveryType: OrderType.DeliveryType,
        departmentKey: String,
        catalog: List<CategoryWithItems>
    ) = Single.fromCallable<Boolean> {
        selection = SelectedCatalog(deliveryType, departmentKey, catalog)
        subject.onNext(catalog)
        true
    }

    inner class SelectedCatalog(
        val deliveryType: OrderType.DeliveryType,
        val departmentKey: String,
        val cacheCategory: List<CategoryWithItems>
    )
}
