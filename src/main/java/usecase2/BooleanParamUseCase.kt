/*
 * Use case with a single call that forwards a nullable flag to ShopApi.setExpressDelivery and
 * emits the Cart it returns.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class BooleanParamUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Cart, BooleanParamUseCase.BooleanParams>(
    executionScheduler,
    postExecutionScheduler
) {

    override fun execute(params: BooleanParams): Single<Cart> {
        return repository.setExpressDelivery(params.value)
    }

    /**
     * A null value is passed on as null and is not turned into false.
     */
    class BooleanParams(
        val value: Boolean?
    )

}
