/*
 * Asks UserApi whether the given phone is registered and returns that Boolean Single unchanged;
 * both schedulers are handed straight to BaseUseCase.
 */
package app.usecase2

import app.api.UserApi
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class CheckPhoneUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : BaseUseCase<Boolean, String>(executionScheduler, postExecutionScheduler) {
    override fun execute(phone: String): Single<Boolean> {
        return repository.isPhoneRegistered(phone)
    }
}
