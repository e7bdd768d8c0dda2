/*
 * Clears the session through UserApi and turns the outcome into a Boolean: true once the
 * Completable finishes, and false on any error instead of a failed Single.
 */
package app.usecase2

import app.api.UserApi
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class LogoutUseCase(
    private val repo: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Boolean, Void?>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Void?): Single<Boolean> {
        return repo.clearSession().andThen(Single.just(true)).onErrorReturnItem(false)
    }
}
