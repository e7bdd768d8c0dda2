/*
 * Loads one page of the tips receipt from the order API.
 */
package app.domain.usecase

import app.api.OrderApi
import app.tips.TipsReceipt
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class TipsReceiptUseCase constructor(
    private val repository: OrderApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<TipsReceipt, Any?>(executionScheduler, postExecutionScheduler) {

    /**
     * params must be a Number and is truncated to Int, so 1.9 loads page 1; null or any other type
     * makes the cast throw.
     */
    override fun execute(params: Any?): Single<TipsReceipt> = loadTipsReceipt((params as Number).toInt())

    fun loadTipsReceipt(page: Int): Single<TipsReceipt> = repository.getTipsReceipt(page)
}
