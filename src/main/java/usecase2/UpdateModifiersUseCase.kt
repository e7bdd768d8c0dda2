/*
 * Asks ShopApi.estimateOrder for a Cart worked out from an item id, a count step and that item's
 * modifiers.
 */
package usecase2

import app.api.ShopApi
import app.checkout.model.ModifierToCart
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class UpdateModifiersUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    BaseUseCase<Cart, UpdateModifiersUseCase.ModifiersParams>(
        executionScheduler,
        postExecutionScheduler
    ) {
    override fun execute(params: ModifiersParams): Single<Cart> {
        // The fourth estimateOrder argument is always null here, so callers cannot supply it;
        // unlike AddItemUseCase, there is no offer id or taxi flag.
        return repository.estimateOrder(params.itemId, params.countStep, params.modifiers, null)
    }

    class ModifiersParams(
        val itemId: Int,
        val countStep: Double,
        val modifiers: List<ModifierToCart>
    )
}
