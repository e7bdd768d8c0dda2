/*
 * Passes the image bytes to UserApi.uploadDocument and yields the Int that call returns.
 */
package usecase

import app.api.UserApi
import io.reactivex.Scheduler

class UploadImageUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler, postExecutionScheduler: Scheduler,
) : BaseUseCase<Int, ByteArray>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: ByteArray) = repository.uploadDocument(params)
}
