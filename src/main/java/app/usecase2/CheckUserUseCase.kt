/*
 * Passes the given User to UserApi.updateUser and returns the Boolean Single from that call
 * unchanged; both schedulers go straight to BaseUseCase.
 */
package app.usecase2

import app.api.UserApi
import app.delivery.User
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class CheckUserUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Boolean, User>(executionScheduler, postExecutionScheduler) {
    override fun execute(user: User): Single<Boolean> {
        return repository.updateUser(user)
    }
}
