/*
 * Passes the integer parameter straight to deleteCartItem and returns that Single unchanged, with
 * the schedulers handed to BaseUseCase.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class CartByIdUseCase(private val repository: ShopApi, executionScheduler: Scheduler, postExecutionScheduler: Scheduler) : BaseUseCase<Cart, Int>(executionScheduler, postExecutionScheduler) {
    override fun execute(params: Int): Single<Cart> {
        return repository.deleteCartItem(params)
    }
}
