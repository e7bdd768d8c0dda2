/*
 * Loads one page of order-history statuses from the order API.
 */
package app.domain.usecase

import app.api.OrderApi
import app.delivery.Order
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class OrderItemsUseCase constructor(
    private val repository: OrderApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<List<Order.OrderStatus>, Any?>(executionScheduler, postExecutionScheduler) {

    /**
     * params must be a Number and is truncated to Int, so 2.7 asks for page 2; null or any other
     * type makes the cast throw.
     */
    override fun execute(params: Any?): Single<List<Order.OrderStatus>> =
        loadItems((params as Number).toInt())

    fun loadItems(page: Int): Single<List<Order.OrderStatus>> =
        repository.getOrderHistory(page)
}
