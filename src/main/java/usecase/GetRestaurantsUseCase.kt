/*
 * Yields every Department from getAllProducts; the Int? params is ignored, so any value, null
 * included, makes the same call.
 */
package usecase

import app.api.CatalogApi
import app.delivery.Department
import io.reactivex.Scheduler

class GetRestaurantsUseCase(
    private val repo: CatalogApi,
    executionScheduler: Scheduler, postExecutionScheduler: Scheduler,
) : BaseUseCase<List<Department>, Int?>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Int?) = repo.getAllProducts()
}
