/*
 * Fetches delivery info and the cart together and emits them as one pair. Single.zip subscribes to
 * both repository Singles and emits only after each one succeeds. If either fails, the zipped
 * Single fails and no pair is produced.
 */
package usecase2

import app.api.ShopApi
import app.checkout.model.CachePaymentType
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import util.Pair2
import usecase.BaseUseCase

class CacheAndCartUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Pair2<CachePaymentType, Cart>, Unit>(
    executionScheduler,
    postExecutionScheduler
) {
    override fun execute(params: Unit): Single<Pair2<CachePaymentType, Cart>> {
        return Single.zip(
            repository.getDeliveryInfo(),
            repository.getCart(),
            BiFunction<CachePaymentType, Cart, Pair2<CachePaymentType, Cart>> { cacheType, cart ->
                combine(cacheType, cart)
            })
    }

    companion object {
        /**
         * Wraps both values in Pair2 with cacheType first, matching the order of the zip
         * arguments.
         */
        private fun combine(
            cacheType: CachePaymentType,
            cart: Cart
        ): Pair2<CachePaymentType, Cart> {
            return Pair2(cacheType, cart)
        }
    }
}
