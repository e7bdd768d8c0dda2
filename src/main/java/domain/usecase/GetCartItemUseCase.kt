/*
 * Finds one CategoryWithItems by id within the current cart. execute loads the cart.
 * fetchMatchingItem then calls searchAddresses with the cart's orderType and departmentKey.
 * findMatchingItem picks the entry whose id equals Params.productId. The search starts only after
 * getCart succeeds, and an error from either call ends the Single.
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

class GetCartItemUseCase(
    private val repository: AddressApi,
    private val cartRepository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<CategoryWithItems?, GetCartItemUseCase.Params>(
    executionScheduler,
    postExecutionScheduler
) {
    class Params(productId: Int) {
        val productId: Int = productId
    }

    private fun fetchMatchingItem(params: Params, cart: Cart): SingleSource<CategoryWithItems?> {
        return repository.searchAddresses(cart.orderType, cart.departmentKey)
            .map { res: List<CategoryWithItems> ->
                findMatchingItem(
                    params,
                    res
                )
            }
    }

    /**
     * A linear scan that returns the first match; with duplicate ids the earlier entry wins.
     */
    private fun findMatchingItem(params: Params, res: List<CategoryWithItems>): CategoryWithItems? {
        for (item in res) {
            if (item.id == params.productId) {
                return item
            }
        }
        return null
    }

    public override fun execute(params: Params): Single<CategoryWithItems?> {

        return cartRepository.getCart()
            .flatMap { cart: Cart -> fetchMatchingItem(params, cart) }
    }
}
