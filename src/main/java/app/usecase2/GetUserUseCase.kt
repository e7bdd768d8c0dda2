/*
 * Takes no input and returns the Single from UserApi.getCurrentUser unchanged; params is never
 * read, so null is fine, and schedulers go to BaseUseCase.
 */
package app.usecase2

import app.api.UserApi
import app.delivery.User
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetUserUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<User, Void?>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Void?): Single<User> {
        return repository.getCurrentUser()
    }
}
