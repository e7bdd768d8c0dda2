/*
 * Sets the card with the given id as the default and emits true; an error from setDefaultCard
 * becomes false instead of reaching onError.
 */
package usecase

import app.api.UserApi
import io.reactivex.Scheduler
import io.reactivex.Single

class ChangeDefaultUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler, postExecutionScheduler: Scheduler,
) : BaseUseCase<Boolean, ChangeDefaultUseCase.Params>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Params): Single<Boolean> =
        repository.setDefaultCard(params.value)
            .toSingleDefault(true)
            .onErrorReturnItem(false)


    class Params constructor(val value: Int)
}
