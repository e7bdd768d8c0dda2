/*
 * Passes on the repository's profile Single, typed through the import alias of Localization as
 * Profile.
 */
package usecase3

import app.api.SettingsApi
import app.settings.Localization as Profile
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class GetCartStateUseCase(
    private val repository: SettingsApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Profile, Void?>(executionScheduler, postExecutionScheduler) {
    override fun execute(params: Void?): Single<Profile> {
        // No mapping or fallback is added, so repository errors reach subscribers unchanged.
        return repository.getProfile()
    }
}
