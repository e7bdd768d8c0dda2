/*
 * Use case that passes an Int to SyncApi.setUnreadMessageCount and maps completion to a Single of
 * true.
 */
package app.chat.usecase

import app.api.SyncApi
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class SetUnreadMessages constructor(
        private val repository: SyncApi,
        executionScheduler: Scheduler,
        postExecutionScheduler: Scheduler
) : BaseUseCase<Boolean, Int>(executionScheduler, postExecutionScheduler) {

    override fun execute(parameter: Int): Single<Boolean> = this.setUnreadMessages(parameter)

    /**
     * The priority argument goes through as is, with no range check, and errors propagate as
     * errors instead of producing false.
     */
    fun setUnreadMessages(priority: Int): Single<Boolean> =
            repository.setUnreadMessageCount(priority)
                    .toSingleDefault(true)
}
