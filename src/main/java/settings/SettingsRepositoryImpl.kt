/*
 * Passes the call straight to the API service's getSettings, with no caching, mapping or error
 * handling.
 */
package settings

import io.reactivex.Single
import api.ApiService
import app.cart.PaymentEntity

class SettingsRepositoryImpl(private val restApi: ApiService) : SettingsRepository {

    override fun getSettings(): Single<PaymentEntity> {
        return restApi.getSettings()
    }
}
