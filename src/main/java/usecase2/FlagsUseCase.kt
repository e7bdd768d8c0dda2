/*
 * Sends three payment booleans, flag, primary and secondary, to setPaymentFlags in that order and
 * returns the updated Cart. FlagsParams requires all three, with no defaults.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class FlagsUseCase(private val repository: ShopApi, executionScheduler: Scheduler, postExecutionScheduler: Scheduler) : BaseUseCase<Cart, FlagsUseCase.FlagsParams>(executionScheduler, postExecutionScheduler) {
    override fun execute(params: FlagsParams): Single<Cart> {
        return repository.setPaymentFlags(params.flag, params.primary, params.secondary)
    }

    class FlagsParams(val flag: Boolean, val primary: Boolean, val secondary: Boolean)
}
