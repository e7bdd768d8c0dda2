/*
 * Declares an in-memory catalog store that answers only for the delivery type and department it
 * was saved for, plus a stream of saved catalogs.
 */
package catalog

import app.delivery.CategoryWithItems
import app.delivery.OrderType
import io.reactivex.Single
import io.reactivex.subjects.Subject
interface CatalogCache {
    fun getCatalog(
        deliveryType: OrderType.DeliveryType,
        departmentKey: String
    ): Single<List<CategoryWithItems>>

    fun catalogUpdates(): Subject<List<CategoryWithItems>>
    fun saveCatalog(
        deliveryType: OrderType.DeliveryType,
        departmentKey: String,
        catalog: List<CategoryWithItems>
    ): Single<Boolean>
}
