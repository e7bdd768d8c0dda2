/*
 * Loads one page of promo banners from PromoApi, taking the page number through the untyped
 * BaseUseCase parameter.
 */
package app.content

import app.api.PromoApi
import app.delivery.Banners
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class PromoPageUseCase(
    private val repository: PromoApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
    ): BaseUseCase<List<Banners.Banner>, Any?>(executionScheduler, postExecutionScheduler) {

    override fun execute(o: Any?): Single<List<Banners.Banner>> {
        // The parameter must be a Number: 2 or 2L gives page 2, and 2.7 is truncated to 2. Null or
        // any other type throws on the cast.
        return loadPromoPage((o as Number).toInt())
    }

    fun loadPromoPage(page: Int): Single<List<Banners.Banner>> {
        return repository.getPromoPage(page)
    }
}
