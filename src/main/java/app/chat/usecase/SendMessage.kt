/*
 * Use case that sends a text message through the SyncApi; the Single emits true when the call
 * completes and carries any failure as an error instead of false.
 */
package app.chat.usecase

import app.api.SyncApi
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class SendMessage constructor(
        private val repository: SyncApi,
        executionScheduler: Scheduler,
        postExecutionScheduler: Scheduler
) : BaseUseCase<Boolean, String>(executionScheduler, postExecutionScheduler) {

    override fun execute(parameter: String): Single<Boolean> = repository.sendMessage(parameter).toSingleDefault(true)

}
