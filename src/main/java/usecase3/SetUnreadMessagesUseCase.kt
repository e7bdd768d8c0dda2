/*
 * Writes its Boolean parameter into the analytics-enabled setting, the same flag that makes
 * CheckDeliveryAvailabilityUseCase return false.
 */
package usecase3

import app.api.SettingsApi
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class SetUnreadMessagesUseCase(
    private val repository: SettingsApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    BaseUseCase<Unit, Boolean>(
        executionScheduler, postExecutionScheduler
    ) {
    override fun execute(params: Boolean): Single<Unit> {
        return Single.fromCallable {
            // fromCallable delays the write, so each subscription repeats it, and exceptions
            // become errors.
            repository.setAnalyticsEnabled(params)
        }
    }
}
