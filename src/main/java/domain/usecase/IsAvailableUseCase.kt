/*
 * Passes a CatalogSort to repository.saveAddress and returns its Boolean Single unchanged.
 */
package domain.usecase

import app.api.AddressApi
import app.delivery.CatalogSort
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class IsAvailableUseCase(
    private val repository: AddressApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Boolean, CatalogSort>(
    executionScheduler,
    postExecutionScheduler
) {
    public override fun execute(params: CatalogSort): Single<Boolean> {
        return repository.saveAddress(params)
    }
}
