/*
 * Gives out one REST-backed PromoApi per module, built lazily.
 */
package promo

import api.ApiService

class PromoModule(private val api: ApiService) {

    /**
     * Default lazy is synchronized, so the repository is created once, on the first remote() call.
     */
    private val promoSource: Lazy<PromoApi> = lazy { PromoRestRepository(api) }

    private fun resolveRepository(): PromoApi {
        return promoSource.value
    }

    fun remote(): PromoApi {
        return resolveRepository()
    }
}
