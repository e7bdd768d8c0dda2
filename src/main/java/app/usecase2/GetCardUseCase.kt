/*
 * Passes the Int params to ShopApi.cancelOrder and returns the Cart that call emits, with no
 * mapping; both schedulers go to BaseUseCase.
 */
package app.usecase2

import app.api.ShopApi
import app.delivery.Cart
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetCardUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : BaseUseCase<Cart, Int>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Int): Single<Cart> {
        return repository.cancelOrder(params)
    }
}
