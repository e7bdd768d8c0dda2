/*
 * Yields Settings2 from SettingsApi.getSettings and ignores its params, leaving threading and
 * cancellation to BaseUseCase.
 */
package usecase

import app.api.SettingsApi
import app.settings.Settings2
import io.reactivex.Scheduler

class GetSettingsUseCase(
    private val repository: SettingsApi,
    executionScheduler: Scheduler, postExecutionScheduler: Scheduler,
) : BaseUseCase<Settings2, Void?>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Void?) = repository.getSettings()
}
