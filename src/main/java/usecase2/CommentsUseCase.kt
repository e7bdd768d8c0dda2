/*
 * Passes a count and a list of integers to selectOptions and returns its Cart. CommentsParams only
 * carries both values, with no checks that they agree.
 */
package usecase2

import app.api.ShopApi
import app.delivery.Cart
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class CommentsUseCase(private val repository: ShopApi, executionScheduler: Scheduler, postExecutionScheduler: Scheduler) : BaseUseCase<Cart, CommentsUseCase.CommentsParams>(executionScheduler, postExecutionScheduler) {
    override fun execute(params: CommentsParams): Single<Cart> {
        return repository.selectOptions(params.count, params.comments)
    }

    class CommentsParams(val count: Int, val comments: List<Int>)
}
