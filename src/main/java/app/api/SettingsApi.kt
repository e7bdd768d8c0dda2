package app.api

import app.settings.Settings2
import app.settings.Localization as SettingsProfile
import io.reactivex.Single

/**
 * API профиля и настроек приложения.
 */
interface SettingsApi {
    /** Сохраняет признак включения события. */
    fun setAnalyticsEnabled(enable: Boolean)

    /** Возвращает признак включения аналитики. */
    fun isAnalyticsEnabled(): Boolean

    /** Возвращает профиль, собираемый на клиенте из настроек и session-state. */
    fun getProfile(): Single<SettingsProfile>

    /**
     * Returns synchronously, unlike getProfile and getSettings. The value is paired with
     * setFirstLaunch below.
     */
    fun isFirstLaunch(): Boolean

    /** Подтверждает или сбрасывает first-launch flow. */
    fun setFirstLaunch(isFirstLaunch: Boolean)

    /** Whether the last settings counted unread messages (unread_message_count above zero). */
    val existUnreadMessages: Boolean

    /** Возвращает слепок всех локальных настроек. */
    fun getSettings(): Single<Settings2>
}
