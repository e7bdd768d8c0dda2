/*
 * Use case that hands a byte array to SyncApi.sendFile and emits true once that call completes;
 * failures reach the subscriber as a Single error, never as false.
 */
package app.chat.usecase

import app.api.SyncApi
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class SendFile constructor(
        private val repository: SyncApi,
        executionScheduler: Scheduler,
        postExecutionScheduler: Scheduler
) : BaseUseCase<Boolean, ByteArray>(executionScheduler, postExecutionScheduler) {

    override fun execute(parameter: ByteArray): Single<Boolean> =
            repository.sendFile(parameter).toSingleDefault(true)

}
