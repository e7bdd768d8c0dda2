/*
 * Yields the Department list from getProductsForStore for an id. execute only forwards to
 * getRestaurants, which can also be called to get the Single without BaseUseCase scheduling.
 */
package usecase

import app.api.CatalogApi
import app.delivery.Department
import io.reactivex.Scheduler
import io.reactivex.Single

class GetRestaurantListByIdUseCase(
    private val repository: CatalogApi,
    executionScheduler: Scheduler, postExecutionScheduler: Scheduler,
) : BaseUseCase<List<Department>, Int>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Int): Single<List<Department>> = getRestaurants(params)

    fun getRestaurants(id: Int) = repository.getProductsForStore(id)
}
