/*
 * Sends a list of CartItem to ShopApi.addToCart with a replace flag and emits the resulting Cart.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import app.delivery.CartItem
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class UpdateItemsUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Cart, UpdateItemsUseCase.ItemsParams>(
    executionScheduler,
    postExecutionScheduler
) {

    override fun execute(params: ItemsParams): Single<Cart> {
        return repository.addToCart(params.items, params.replace)
    }

    /**
     * replace is the second argument to addToCart, after items; neither is checked here, so an
     * empty items list is still sent.
     */
    class ItemsParams(
        val items: List<CartItem>,
        val replace: Boolean
    )
}
