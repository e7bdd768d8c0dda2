/*
 * A use case without parameters that returns the SalesCategory list from
 * repository.getRecentAddresses(). Both schedulers are only passed on to BaseUseCase.
 */
package domain.usecase

import app.api.AddressApi
import app.delivery.SalesCategory
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class GetAllItemsUseCase(
    private val repository: AddressApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<List<SalesCategory>, Void?>(
    executionScheduler,
    postExecutionScheduler
) {
    public override fun execute(params: Void?): Single<List<SalesCategory>> {
        return repository.getRecentAddresses()
    }
}
