/*
 * Groups app-wide settings; every field except the two version flags is nullable.
 */
package app.settings

data class Settings(
    val isLockVersion: Boolean,
    val hasNewVersion: Boolean,
    val unreadMessageCount: Int?,
    val appTheme: AppTheme?,
    val bonusSystemSettings: BonusSystemSettings?,
    val localization: Localization?
)
