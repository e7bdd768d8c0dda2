package domain.delivery

import app.api.CatalogApi
import app.delivery.City
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

/**
 * The city the customer has chosen, with its departments and order minimum.
 */
class CityGateway(
    private val repository: CatalogApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<City, Void?>(executionScheduler, postExecutionScheduler) {
    override fun execute(params: Void?): Single<City> = repository.getStoreInfo()
}
