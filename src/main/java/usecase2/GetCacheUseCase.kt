/*
 * Emits the CachePaymentType from ShopApi.getDeliveryInfo; the nullable Unit parameter carries
 * nothing and is never read, so callers may pass null or Unit.
 */
package usecase2

import app.api.ShopApi
import app.checkout.model.CachePaymentType
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class GetCacheUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<CachePaymentType, Unit?>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Unit?): Single<CachePaymentType> {
        return repository.getDeliveryInfo()
    }
}
