/*
 * Sends id and value from UpdateStatusParams to UserApi.checkPermission and returns the Boolean
 * Single from that call.
 */
package app.usecase2

import app.api.UserApi
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class UpdateStatusUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Boolean, UpdateStatusUseCase.UpdateStatusParams>(executionScheduler, postExecutionScheduler) {

    override fun execute(updateStatusParams: UpdateStatusParams): Single<Boolean> {
        return with(updateStatusParams) {
            // id must not be null: with a null id, let yields null and the !! throws
            // NullPointerException from execute instead of returning a Single.
            id?.let { repository.checkPermission(it, value) }
        }!!
    }

    class UpdateStatusParams(
        val id: Int?,
        val value: Int
    )
}
