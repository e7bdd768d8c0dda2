/*
 * Asks ShopApi.checkPromo about a CachePaymentType and emits its Boolean answer. TypeParams only
 * wraps that type so it fits BaseUseCase's single parameter slot.
 */
package usecase2

import app.api.ShopApi
import app.checkout.model.CachePaymentType
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class CheckTypeUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Boolean, CheckTypeUseCase.TypeParams>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: TypeParams): Single<Boolean> {
        return repository.checkPromo(params.type)
    }

    class TypeParams(
        val type: CachePaymentType
    )
}
