/*
 * Submits a rating for an order, made of a list of rated products and an overall score, through
 * modifyOrder and emits the updated Order.
 */
package app.domain.usecase

import app.api.OrderApi
import app.api.UserApi
import app.delivery.Order
import app.delivery.RatingProduct
import io.reactivex.Scheduler
import usecase.BaseUseCase

class OrderRatingUseCase constructor(
    private val repository: OrderApi,
    private val userRepository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Order, OrderRatingUseCase.Params>(executionScheduler, postExecutionScheduler) {

    private fun refreshUser(order: Order) {
        userRepository.isUserVerified()
            .subscribe()
    }

    /**
     * On success it also starts isUserVerified, whose result is discarded; the Order passes
     * downstream unchanged, and a failed modifyOrder skips that call.
     */
    override fun execute(params: Params) =
        repository.modifyOrder(params.orderId, params.map, params.score)
            .doOnSuccess { refreshUser(it) }

    class Params(val orderId: Int, val map: List<RatingProduct>, val score: Order.OrderScore)
}
