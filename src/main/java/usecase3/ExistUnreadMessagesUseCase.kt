/*
 * Reports the repository's unread-messages flag as a Single.
 */
package usecase3

import app.api.SettingsApi
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class ExistUnreadMessagesUseCase(
    private val repository: SettingsApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    BaseUseCase<Boolean, Void?>(executionScheduler, postExecutionScheduler) {
    override fun execute(params: Void?): Single<Boolean> {
        // The flag is read when execute is called, not on subscription, so a late subscriber sees
        // the value from that moment.
        return Single.just(repository.existUnreadMessages)
    }

}
