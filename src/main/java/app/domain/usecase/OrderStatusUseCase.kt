/*
 * Sends an order-item status update and emits the API's Boolean result; Params passes itemId, a
 * token that may be null and the enabled flag to updateOrderStatus in that order.
 */
package app.domain.usecase

import app.api.OrderApi
import io.reactivex.Scheduler
import usecase.BaseUseCase

class OrderStatusUseCase constructor(
    private val repository: OrderApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Boolean, OrderStatusUseCase.Params>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Params) =
        repository.updateOrderStatus(params.itemId, params.token, params.enabled)

    class Params(val itemId: Int, val token: String?, val enabled: Boolean)
}
