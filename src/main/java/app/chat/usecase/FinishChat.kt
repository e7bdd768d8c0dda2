/*
 * Use case that asks the SyncApi to finish the chat with the given flag; execute and finishChat
 * run the same call.
 */
package app.chat.usecase

import app.api.SyncApi
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class FinishChat constructor(
        private val repository: SyncApi,
        executionScheduler: Scheduler,
        postExecutionScheduler: Scheduler
) : BaseUseCase<Boolean, Boolean>(executionScheduler, postExecutionScheduler) {

    override fun execute(parameter: Boolean): Single<Boolean> = this.finishChat(parameter)

    /**
     * toSingleDefault turns the completion into a Single that emits true, while a failure arrives
     * as an error, so false is never emitted.
     */
    fun finishChat(finish: Boolean): Single<Boolean> =
            repository.finishChat(finish)
                    .toSingleDefault(true)

}
