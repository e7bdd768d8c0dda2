/*
 * Sends a String to ShopApi.setComment and emits the Cart it returns; the string is forwarded
 * unchanged, and empty strings are sent too.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class StringParamUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Cart, String>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: String): Single<Cart> {
        return repository.setComment(params)
    }
}
