/*
 * Use case that loads the chat's sync state from the SyncApi as a ChatState; it needs no input, so
 * callers pass Unit to execute.
 */
package app.chat.usecase

import app.api.SyncApi
import app.chat.ChatState
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class LoadChatInfo constructor(
        private val repository: SyncApi,
        executionScheduler: Scheduler,
        postExecutionScheduler: Scheduler
) : BaseUseCase<ChatState, Unit>(executionScheduler, postExecutionScheduler) {

    override fun execute(parameter: Unit): Single<ChatState> = repository.getSyncState()

}
