/*
 * Passes an InfoPageType to UserApi.requestVerification and returns the InfoPage it emits
 * unchanged; repository is declared var but is only read in execute.
 */
package app.usecase2

import app.api.UserApi
import app.delivery.InfoPage
import content.InfoPageType
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class UserProfileUseCase(
    private var repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<InfoPage, InfoPageType>(executionScheduler, postExecutionScheduler) {
    override fun execute(pageType: InfoPageType): Single<InfoPage> {
        return repository.requestVerification(pageType)
    }
}
