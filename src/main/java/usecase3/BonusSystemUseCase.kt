/*
 * Loads settings and refreshes the user, then pairs the bonus system settings with the user's
 * bonus count.
 */
package usecase3

import app.api.SettingsApi
import app.api.UserApi
import app.delivery.User
import app.settings.BonusSystemSettings
import app.settings.Settings
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import usecase.BaseUseCase

class BonusSystemUseCase(
    private val repository: SettingsApi,
    private val userRepository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Pair<BonusSystemSettings, Int>, Void?>(
    executionScheduler,
    postExecutionScheduler
) {
    override fun execute(params: Void?): Single<Pair<BonusSystemSettings, Int>> {
        // zipWith runs both sources and emits only after both succeed. An error from either one
        // fails the whole Single.
        return repository.getSettings()
            .flatMap { settings -> toSettingsSingle(settings) }
            .zipWith(
                userRepository.refreshUser()
            ) { x: Settings, y: User -> combineBonusSettings(x, y) }
    }

    private fun toSettingsSingle(settings: Settings): SingleSource<Settings> {
        return Single.just(settings)
    }

    private fun combineBonusSettings(settings: Settings, user: User): Pair<BonusSystemSettings, Int> {
        // Throws NullPointerException when settings have no bonus system settings. The exception
        // fails the zipped Single.
        val b = settings.bonusSystemSettings!!
        val bonusCard = user.personalInfo
        val s = bonusCard?.bonus
        // A missing personal info or bonus value counts as 0 bonuses.
        val bonuses = if (s != null) s.toInt() else 0
        return Pair(b, bonuses)
    }
}
