package catalog

import app.delivery.CategoryWithItems
import app.delivery.OrderType
import io.reactivex.Single
import sa.d_2

interface CatalogCache {
    fun getCatalog(
        deliveryType: OrderType.DeliveryType,
        departmentKey: String
    ): Single<List<CategoryWithItems>>

    /**
     * Receives every catalog passed to saveCatalog, whatever its delivery type or department.
     */
    fun catalogUpdates(): d_2<List<CategoryWithItems>>
    fun saveCatalog(
        deliveryType: OrderType.DeliveryType,
        departmentKey: String,
        catalog: List<CategoryWithItems>
    ): Single<Boolean>
}
