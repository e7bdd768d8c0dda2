/*
 * Loads the cart, then returns the whole CategoryWithItems list from searchAddresses for that
 * cart's orderType and departmentKey, with no filtering.
 */
package domain.usecase

import app.api.AddressApi
import app.api.ShopApi
import app.delivery.Cart
import app.delivery.CategoryWithItems
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import usecase.BaseUseCase

class GetCartShippingUseCase(
    private val repository: AddressApi,
    private val cartRepository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<List<CategoryWithItems>, Void?>(
    executionScheduler,
    postExecutionScheduler
) {
    private fun fetchByCart(cart: Cart): SingleSource<List<CategoryWithItems>> {
        return repository.searchAddresses(cart.orderType, cart.departmentKey)
    }

    /**
     * flatMap starts the search only after getCart emits, so a getCart error skips it.
     */
    public override fun execute(params: Void?): Single<List<CategoryWithItems>> {
        return cartRepository.getCart()
            .flatMap { cart: Cart ->
                fetchByCart(
                    cart
                )
            }
    }
}
