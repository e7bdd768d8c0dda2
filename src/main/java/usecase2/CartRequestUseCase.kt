/*
 * Forwards a flag and two optional strings to updateAddress and returns the resulting Cart.
 * RequestParams bundles them, and secondary defaults to null when it is omitted.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class CartRequestUseCase(private val repository: ShopApi, executionScheduler: Scheduler, postExecutionScheduler: Scheduler) : BaseUseCase<Cart, CartRequestUseCase.RequestParams>(executionScheduler, postExecutionScheduler) {
    override fun execute(params: RequestParams): Single<Cart> {
        return repository.updateAddress(params.flag, params.primary, params.secondary)
    }

    class RequestParams(val flag: Boolean, val primary: String?, val secondary: String? = null)
}
