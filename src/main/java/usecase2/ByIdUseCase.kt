/*
 * Loads one cart item through ShopApi.loadCartItem and emits the Cart; the Int id is itself the
 * use case's parameter, so there is no wrapper class.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class ByIdUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Cart, Int>(executionScheduler, postExecutionScheduler) {

    override fun execute(id: Int): Single<Cart> {
        return repository.loadCartItem(id)
    }
}
