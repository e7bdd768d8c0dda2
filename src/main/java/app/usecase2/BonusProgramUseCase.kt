/*
 * Fetches the BonusProgram from UserApi.bonusProgram and returns that Single unchanged; params is
 * never read, so null is fine, and both schedulers go to BaseUseCase.
 */
package app.usecase2

import app.api.UserApi
import app.delivery.BonusProgram
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class BonusProgramUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<BonusProgram, Void?>(executionScheduler, postExecutionScheduler) {
    override fun execute(params: Void?): Single<BonusProgram> {
        return repository.bonusProgram()
    }
}
