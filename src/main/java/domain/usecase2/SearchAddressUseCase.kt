/*
 * Use case returning the Address entries that PriceApi.searchStores finds for a word in a city,
 * optionally near lat/lng. execute first waits, then flatMaps into loadAddresses, which makes the
 * repository call.
 */
package domain.usecase2

import app.api.PriceApi
import app.delivery.Address
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.TimeUnit
import usecase.BaseUseCase

class SearchAddressUseCase(
    private val repository: PriceApi, executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    BaseUseCase<List<Address>, SearchAddressUseCase.SearchAddressParams>(executionScheduler, postExecutionScheduler) {
    public override fun execute(params: SearchAddressParams): Single<List<Address>> {
        // Waits 500 ms before running the search.
        return Single.just(true).delay(500, TimeUnit.MILLISECONDS)
            .flatMap { loadAddresses(params, it) }
    }

    private fun loadAddresses(
        params: SearchAddressParams,
        canceled: Boolean
    ): SingleSource<List<Address>> {
        // Results and errors come straight from searchStores without any change.
        return repository.searchStores(
            params.cityId, params.word,
            params.lat, params.lng
        )
    }

    /**
     * cityId is an Int here; lat and lng are optional and forwarded as given.
     */
    class SearchAddressParams(
        val cityId: Int,
        val word: String,
        val lat: Double?,
        val lng: Double?
    )
}
