/*
 * Loads the MessengerType list from UserApi.getAvailableLoginTypes with no input; the list, empty
 * or not, is returned unchanged, and both schedulers go to BaseUseCase.
 */
package app.usecase2

import app.api.UserApi
import content.MessengerType
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class LoginTypesUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<List<MessengerType>, Void?>(executionScheduler, postExecutionScheduler) {
    override fun execute(params: Void?): Single<List<MessengerType>> {
        return repository.getAvailableLoginTypes()
    }
}
