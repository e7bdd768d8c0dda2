package departments

import app.api.CatalogApi
import app.delivery.City
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class MapUseCase(
    private val repository: CatalogApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<City, Void?>(executionScheduler, postExecutionScheduler) {

    /**
     * The selected city, whose centre the map shows when the location is unknown.
     */
    override fun execute(params: Void?): Single<City> {
        return repository.getStoreInfo()
    }
}
