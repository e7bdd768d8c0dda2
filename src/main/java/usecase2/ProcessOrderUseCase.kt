/*
 * Forwards an Address.Label to ShopApi.setPaymentMethod and emits the resulting Cart; the label
 * itself is the BaseUseCase parameter, so no params class is needed.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Address
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class ProcessOrderUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    BaseUseCase<Cart, Address.Label>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Address.Label): Single<Cart> {
        return repository.setPaymentMethod(params)
    }
}
