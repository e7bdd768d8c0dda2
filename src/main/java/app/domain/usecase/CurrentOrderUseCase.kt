/*
 * Exposes the order API's current-order request as a use case: execute ignores its nullable Void
 * argument and returns the Single from getCurrentOrder, while both schedulers go to BaseUseCase.
 */
package app.domain.usecase

import app.api.OrderApi
import app.delivery.Order
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class CurrentOrderUseCase constructor(
    private val repository: OrderApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Order, Void?>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Void?): Single<Order> = repository.getCurrentOrder()

}
