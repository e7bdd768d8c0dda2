/*
 * Emits the current Cart from ShopApi.getCart; the Void? parameter can only be null from Kotlin
 * and is never read.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class GetCartUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Cart, Void?>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Void?): Single<Cart> {
        return repository.getCart()
    }
}
