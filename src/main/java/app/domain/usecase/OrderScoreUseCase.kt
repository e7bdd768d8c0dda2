/*
 * Fetches one order by number from the order API; execute forwards the id and the Boolean flag
 * from Params to getOrderByNumber in that order, unchanged.
 */
package app.domain.usecase

import app.api.OrderApi
import app.delivery.Order
import io.reactivex.Scheduler
import usecase.BaseUseCase

class OrderScoreUseCase constructor(
    private val repository: OrderApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Order, OrderScoreUseCase.Params>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Params) = repository.getOrderByNumber(params.orderId, params.flag)

    class Params(val orderId: Int, val flag: Boolean)
}
