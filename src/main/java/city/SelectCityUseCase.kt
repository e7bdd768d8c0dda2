package city

import app.api.CatalogApi
import app.delivery.City
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

/**
 * The cities, and the one selected now (null while none is selected or it is not stored), taken
 * from the list, which holds its departments.
 */
class SelectCityUseCase(
    private val repository: CatalogApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Pair<List<City>, City?>, Void?>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Void?): Single<Pair<List<City>, City?>> {
        // getCities stores the cities locally first, so the selected one can be read back.
        return repository.getCities().flatMap { (cities, _) ->
            repository.getStoreInfo()
                .map<Pair<List<City>, City?>> { stored -> Pair(cities, cities.firstOrNull { it.id == stored.id } ?: stored) }
                .onErrorReturn { Pair(cities, null) }
        }
    }
}
