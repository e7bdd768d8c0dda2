/*
 * Gson model of the settings the server sends: version lock flags, an unread message count, and
 * optional theme, bonus system and localization blocks.
 */
package app.cart

import app.settings.AppTheme
import app.settings.Localization
import com.google.gson.annotations.SerializedName

/**
 * The app settings the server sends, shaped after app.settings.Settings.
 */
data class PaymentEntity(
    @SerializedName("is_lock_version") val isLockVersion: Boolean,
    @SerializedName("has_new_version") val hasNewVersion: Boolean,
    @SerializedName("unread_message_count") val unreadMessageCount: Int?,
    @SerializedName("app_theme") val appTheme: AppTheme?,
    @SerializedName("bonus_system") val bonusSystem: BonusSystemEntity?,
    @SerializedName("localization") val localization: Localization?
) {
    /**
     * The bonus rules, with maxPaymentPercent as an Int percent and all three fields required
     * types.
     */
    data class BonusSystemEntity(
        @SerializedName("enabled") val enabled: Boolean,
        @SerializedName("max_payment_percent") val maxPaymentPercent: Int,
        @SerializedName("is_auto_add_bonus") val isAutoAddBonus: Boolean
    )
}
