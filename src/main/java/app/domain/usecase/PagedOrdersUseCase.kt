/*
 * Loads fixed-size pages of orders from the order API.
 */
package app.domain.usecase

import app.api.OrderApi
import app.delivery.OrdersPage
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class PagedOrdersUseCase constructor(
    private val repository: OrderApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<OrdersPage, Any?>(executionScheduler, postExecutionScheduler) {

    /**
     * Same Number contract as the other paged use cases: null or non-numeric params make the cast
     * throw.
     */
    override fun execute(params: Any?): Single<OrdersPage> = loadPage((params as Number).toInt())

    /**
     * The page index becomes an offset: page 0 asks for 20 items from offset 0, and page 3 asks
     * for 20 items from offset 60.
     */
    fun loadPage(page: Int): Single<OrdersPage> =
        repository.getDeliveryWindow(ORDERS_PAGE_LIMIT, page * ORDERS_PAGE_LIMIT)

    companion object {
        const val ORDERS_PAGE_LIMIT = 20
    }
}
