/*
 * Subscribes the given Observer to repository.observeAddresses and delivers each CategoryWithItems
 * list on postExecutionScheduler.
 */
package domain.usecase

import app.api.AddressApi
import app.delivery.CategoryWithItems
import io.reactivex.Observer
import io.reactivex.Scheduler

/**
 * UseCase для оповещения об изменении данных
 */
class ObserveCartItemsUseCase(private val repository: AddressApi, private val postExecutionScheduler: Scheduler) {
    /**
     * The Disposable reaches the observer through onSubscribe, so disposing is the caller's job.
     */
    fun execute(subscriber: Observer<List<CategoryWithItems>>) {
        repository.observeAddresses()
            .observeOn(postExecutionScheduler)
            .subscribe(subscriber)
    }
}
