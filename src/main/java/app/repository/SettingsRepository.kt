/*
 * Fetches settings through the provider's repository, maps them with PaymentMapper and keeps the
 * last mapped result in memory. getProfile answers from that copy when one exists and otherwise
 * starts a fetch. A successful fetch also refreshes the unread-messages flag and pushes the theme
 * into AppCache. The first-launch and analytics flags are plain fields with no storage here, so
 * they reset to false with each new instance.
 */
package app.repository

import app.api.SettingsApi
import app.mapper.PaymentMapper
import app.settings.Localization
import app.settings.Settings2
import io.reactivex.Single
import ru.obterel.android.data.cache.AppCache
import settings.SettingsRepositoryProvider

class SettingsRepository(
    private val factory: SettingsRepositoryProvider,
    private val mapper: PaymentMapper,
    private val cache: AppCache
) : SettingsApi {

    private var cachedSettings: Settings2? = null
    private var firstLaunch = false
    override var existUnreadMessages = false
    private var analyticsEnabled = false

    /**
     * Each success replaces cachedSettings and updates the unread-messages flag and colour palette. A
     * failed fetch leaves all three unchanged.
     */
    override fun getSettings(): Single<Settings2> = factory.getRepository().getSettings()
        .map(mapper::mapSettings)
        .doOnSuccess {
            cachedSettings = it
            // A null unread count counts as 0, so the flag is true only for counts of 1 or more.
            existUnreadMessages = (it.unreadMessageCount ?: 0) > 0
            cache.setColorPalette(it.appTheme)
        }

    override fun isAnalyticsEnabled(): Boolean = analyticsEnabled

    override fun setAnalyticsEnabled(enabled: Boolean) {
        this.analyticsEnabled = enabled
    }

    /**
     * Until a getSettings call has succeeded, this subscribes to a fresh fetch, and that fetch
     * fills the cache as a side effect.
     */
    override fun getProfile(): Single<Localization> = cachedSettings?.let {
        Single.just(it.localization)
    } ?: getSettings().map { it.localization }

    override fun isFirstLaunch(): Boolean = firstLaunch
    override fun setFirstLaunch(firstLaunch: Boolean) {
        this.firstLaunch = firstLaunch
    }
}
