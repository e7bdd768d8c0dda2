/*
 * Use case fetching a CourierRoute through OrderApi.getOrderById, taking the Long id directly as
 * its parameter instead of a wrapper class.
 */
package domain.usecase2

import app.api.OrderApi
import app.delivery.CourierRoute
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class GetOrderUseCase(
    private val repo: OrderApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<CourierRoute, Long>(executionScheduler, postExecutionScheduler) {
    public override fun execute(routeId: Long): Single<CourierRoute> {
        return repo.getOrderById(routeId)
    }
}
