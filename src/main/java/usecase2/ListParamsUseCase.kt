/*
 * Passes a list of integer ids unchanged to ShopApi.applyCoupons and emits the Cart it returns.
 * Unlike the other use cases here, the repository is the last constructor argument.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class ListParamsUseCase(
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
    private var repository: ShopApi
) : BaseUseCase<Cart, List<Int>>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: List<Int>): Single<Cart> {
        return repository.applyCoupons(params)
    }
}
