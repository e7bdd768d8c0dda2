/*
 * Fetches a page of Address entries from UserApi.getUserAddresses, forwarding offset and limit
 * from the params, and returns that list Single unchanged.
 */
package app.usecase2

import app.api.UserApi
import app.delivery.Address
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class UserAddressesUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<List<Address>, UserAddressesUseCase.UserAddressesParams>(executionScheduler, postExecutionScheduler) {

    override fun execute(addressParams: UserAddressesParams): Single<List<Address>> {
        return with(addressParams) { repository.getUserAddresses(offset, limit) }
    }

    /**
     * offset and limit are nullable and reach getUserAddresses exactly as given, null included,
     * with no defaults applied here.
     */
    class UserAddressesParams(
        val offset: Int?,
        val limit: Int?
    )
}
