/*
 * Use case that loads one page of chat messages as a MessageBatch, with a page size fixed at 20 by
 * the companion constant.
 */
package app.chat.usecase

import app.api.SyncApi
import app.delivery.MessageBatch
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class LoadMessages constructor(
        private val repository: SyncApi,
        executionScheduler: Scheduler,
        postExecutionScheduler: Scheduler
) : BaseUseCase<MessageBatch, Int>(executionScheduler, postExecutionScheduler) {

    override fun execute(parameter: Int): Single<MessageBatch> {
        return this.loadMessages(parameter)
    }

    /**
     * Passes 20 and page × 20, so page 0 gives 0 and page 3 gives 60; a page above 107374182
     * overflows Int.
     */
    fun loadMessages(page: Int): Single<MessageBatch> = repository.getMessages(itemsPerPage, (page * itemsPerPage))

    companion object {
        private const val itemsPerPage = 20
    }
}
