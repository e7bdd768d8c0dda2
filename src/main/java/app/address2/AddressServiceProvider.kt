/*
 * Hands out one shared address service, built from the cache, API client and location provider the
 * first time remote() is called.
 */
package app.address2

import api.ApiService
import location.LocationProvider
import ru.obterel.android.data.cache.AppCache

class AddressServiceProvider(
    private val cache: AppCache,
    private val api: ApiService,
    private val geolocationService: LocationProvider
    ) {

    private val serviceLazy = lazy { AddressServiceImpl(cache, api, geolocationService) }

    private fun getServiceInstance(): AddressService {
        return serviceLazy.value
    }

    fun remote(): AddressService {
        return getServiceInstance()
    }
}
