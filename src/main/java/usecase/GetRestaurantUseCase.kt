/*
 * Looks up one Department with findProduct, and an empty result becomes an error: id 5 fails with
 * "restaurant with id = 5 not found". A null id fails without any lookup.
 */
package usecase

import app.api.CatalogApi
import app.delivery.Department
import io.reactivex.Scheduler
import io.reactivex.Single

class GetRestaurantUseCase(
    private val repo: CatalogApi,
    executionScheduler: Scheduler, postExecutionScheduler: Scheduler,
) : BaseUseCase<Department, Int?>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Int?): Single<Department> {
        return params?.let { id ->
            repo.findProduct(id)
                .switchIfEmpty(Single.error(IllegalArgumentException("restaurant with id = $id not found")))
        } ?: Single.error(IllegalArgumentException("restaurant not selected"))
    }
}
