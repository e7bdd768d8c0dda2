/*
 * Sends integer-keyed counts to updateItemCounts and, only after it succeeds, calls clearCart. The
 * emitted Cart is clearCart's, and a failure in the first call skips clearCart.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class AdditionalItemsUseCase(private val repository: ShopApi, executionScheduler: Scheduler, postExecutionScheduler: Scheduler) : BaseUseCase<Cart, Map<Int, Int>>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Map<Int, Int>): Single<Cart> {
        return repository.updateItemCounts(params)
                .flatMap {
                    repository.clearCart()
                }
    }
}
