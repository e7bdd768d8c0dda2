/*
 * Sends an Int-to-Int map to ShopApi.updateItemCounts and emits the updated Cart; the map goes
 * through as given, with no filtering of keys or values.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class MapParamsUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    BaseUseCase<Cart, Map<Int, Int>>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Map<Int, Int>): Single<Cart> {
        return repository.updateItemCounts(params)
    }
}
