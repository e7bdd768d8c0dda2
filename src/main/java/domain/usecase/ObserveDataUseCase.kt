/*
 * Subscribes the given Observer to repository.observeFavorites and delivers each CatalogSort on
 * postExecutionScheduler.
 */
package domain.usecase

import app.api.AddressApi
import app.delivery.CatalogSort
import io.reactivex.Observer
import io.reactivex.Scheduler

/**
 * UseCase для оповещения об изменении данных
 */
class ObserveDataUseCase(private val repository: AddressApi, private val postExecutionScheduler: Scheduler) {
    /**
     * No subscribeOn is applied here; the Disposable arrives via the observer's onSubscribe.
     */
    fun execute(subscriber: Observer<CatalogSort>) {
        repository.observeFavorites()
            .observeOn(postExecutionScheduler)
            .subscribe(subscriber)
    }
}
