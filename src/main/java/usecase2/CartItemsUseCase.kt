/*
 * Forwards the list of SelectedGift to setItems and returns its Single<Cart> unchanged. The list
 * is passed as is, so an empty list reaches the repository too.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import app.delivery.SelectedGift
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class CartItemsUseCase(private val repository: ShopApi, executionScheduler: Scheduler,
                    postExecutionScheduler: Scheduler
) :
        BaseUseCase<Cart, List<SelectedGift>>(executionScheduler, postExecutionScheduler) {


    override fun execute(params: List<SelectedGift>): Single<Cart> {
        return repository.setItems(params)
    }
}
