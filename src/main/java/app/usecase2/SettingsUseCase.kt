package app.usecase2

import app.api.SettingsApi
import app.settings.Settings2
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class SettingsUseCase(
    private val repository: SettingsApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Settings2, Void?>(executionScheduler, postExecutionScheduler) {
    /**
     * The param is ignored, so callers pass null. The Settings2 comes from SettingsApi.
     */
    override fun execute(params: Void?): Single<Settings2> {
        return repository.getSettings()
    }
}
