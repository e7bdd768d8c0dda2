/*
 * Loads the DepartmentDetails list for a city id through getCategoryItems; a null id skips the
 * call and fails with IllegalArgumentException "City not selected", delivered to onError.
 */
package usecase

import app.api.CatalogApi
import app.delivery.DepartmentDetails
import io.reactivex.Scheduler
import io.reactivex.Single

class GetCityRestaurantsUseCase(
    private val repo: CatalogApi,
    executionScheduler: Scheduler, postExecutionScheduler: Scheduler,
) : BaseUseCase<List<DepartmentDetails>, Int?>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Int?): Single<List<DepartmentDetails>> {
        return params?.let { id ->
            repo.getCategoryItems(id)
        } ?: Single.error(IllegalArgumentException("City not selected"))
    }
}
