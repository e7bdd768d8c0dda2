/*
 * Wraps a single ShopApi.createOrder call as a BaseUseCase that emits the updated Cart, with
 * Params fields passed straight through.
 */
package usecase2

import app.api.ShopApi
import app.checkout.model.ModifierToCart
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class AddItemUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    BaseUseCase<Cart, AddItemUseCase.Params>(executionScheduler, postExecutionScheduler) {


    /**
     * The Params fields reach createOrder by position, so reordering either side changes what is
     * sent; kitchenComments is null unless the caller sets it.
     */
    override fun execute(params: Params): Single<Cart> {
        return repository.createOrder(
            params.itemId,
            params.countStep,
            params.offerId,
            params.modifiers,
            params.agreedToTaxi,
            params.kitchenComments
        )
    }

    /**
     * Bundles the six createOrder arguments into the one parameter that BaseUseCase allows.
     */
    data class Params(
        val itemId: Int,
        val countStep: Double,
        val offerId: Int?,
        val modifiers: List<ModifierToCart>,
        val agreedToTaxi: Boolean?,
        val kitchenComments: List<Int>? = null
    )
}
