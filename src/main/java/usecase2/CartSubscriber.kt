/*
 * Hands an Observer straight to ShopApi.observeCart, so the observer gets whatever cart updates
 * that call delivers.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import io.reactivex.Observer
import io.reactivex.Scheduler

class CartSubscriber(
    private val repository: ShopApi,
    private val postExecutionScheduler: Scheduler
) {

    fun subscribe(subscriber: Observer<Cart>) {
        repository.observeCart(subscriber)
    }
}
