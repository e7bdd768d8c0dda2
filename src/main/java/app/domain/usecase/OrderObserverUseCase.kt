/*
 * Forwards the order API's stream of nullable orders to the given Observer on
 * postExecutionScheduler; the Observer receives the Disposable in onSubscribe and holds the only
 * handle for cancelling.
 */
package app.domain.usecase

import app.api.OrderApi
import app.delivery.Order
import io.reactivex.Observer
import io.reactivex.Scheduler

class OrderObserverUseCase constructor(
    private val repository: OrderApi,
    private val postExecutionScheduler: Scheduler
) {

    fun observeOrder(observer: Observer<Order?>) {
        repository.observeOrders()
            .observeOn(postExecutionScheduler)
            .subscribe(observer)
    }
}
