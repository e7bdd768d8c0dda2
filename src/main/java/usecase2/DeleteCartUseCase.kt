/*
 * Calls ShopApi.loadCartSummary with two flags and emits the Cart it returns.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class DeleteCartUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    BaseUseCase<Cart, DeleteCartUseCase.DeleteCartParams>(
        executionScheduler,
        postExecutionScheduler
    ) {

    override fun execute(params: DeleteCartParams): Single<Cart> {
        return repository.loadCartSummary(params.saveDelivery, params.savePromo)
    }

    /**
     * saveDelivery and savePromo go to loadCartSummary in that order; because this is a data
     * class, two params with the same flags are equal.
     */
    data class DeleteCartParams(
        val saveDelivery: Boolean,
        val savePromo: Boolean
    )
}
