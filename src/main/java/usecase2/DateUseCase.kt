/*
 * Forwards an optional Date and an optional Boolean to scheduleOrder, emitting the Cart it
 * returns. Either value may be null, since DateParams declares both as nullable.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.Date
import usecase.BaseUseCase

class DateUseCase(private val repository: ShopApi, executionScheduler: Scheduler, postExecutionScheduler: Scheduler) : BaseUseCase<Cart, DateUseCase.DateParams>(executionScheduler, postExecutionScheduler) {
    override fun execute(params: DateParams): Single<Cart> {
        return repository.scheduleOrder(params.date, params.enabled)
    }

    class DateParams(val date: Date?, val enabled: Boolean?)
}
