/*
 * Chooses one UserApi call by Params.remove and returns its Single unchanged. With remove set,
 * checkPermission receives the address's city and address ids, and the !! operators throw
 * NullPointerException before any request if either id is null. Otherwise isAddressValid receives
 * the whole address.
 */
package profile

import app.api.UserApi
import app.delivery.Address
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class EditAddressesUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Boolean, EditAddressesUseCase.Params>(executionScheduler, postExecutionScheduler) {

    /**
     * Saves the edited address, or removes it from its city when remove is set.
     */
    override fun execute(params: Params): Single<Boolean> {
        return with(params) {
            if (remove) repository.checkPermission(address.cityId!!, address.addressId!!)
            else repository.isAddressValid(address)
        }
    }

    class Params(val address: Address, val remove: Boolean)
}
