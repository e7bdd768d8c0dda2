/*
 * Turns an on/off mode into one ShopApi.setDeliveryOption call and emits the Cart it returns.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class ChangeModeUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Cart, ChangeModeUseCase.ModeParams>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: ModeParams): Single<Cart> {
        // Enabled sends (null, true) and disabled sends (0, null), so each call fills exactly one
        // of the two arguments.
        if (params.enabled) {
            return repository.setDeliveryOption(null, true)
        } else {
            return repository.setDeliveryOption(0, null)
        }
    }

    class ModeParams(
        val enabled: Boolean
    )
}
