/*
 * Converts a PaymentEntity into the Settings2 model. It copies the version, unread-count, theme
 * and localization fields directly and hands the nested bonus system block to
 * mapBonusSystemSettings.
 */
package app.mapper

import app.cart.PaymentEntity
import app.settings.BonusSystemSettings
import app.settings.Settings2

class PaymentMapper {

    /**
     * Theme, bonus settings and localization each map to null when absent.
     */
    fun mapSettings(entity: PaymentEntity): Settings2 =
        with(entity) {
            Settings2(
                isLockVersion = isLockVersion,
                hasNewVersion = hasNewVersion,
                unreadMessageCount = unreadMessageCount,
                appTheme = appTheme,
                bonusSystemSettings = mapBonusSystemSettings(bonusSystem),
                localization = localization
            )
        }

    /**
     * Public, so it can also map a bonus block on its own. A null block returns null; otherwise
     * the enabled flag, payment percent and auto-add flag are copied one to one.
     */
    fun mapBonusSystemSettings(bonusSystem: PaymentEntity.BonusSystemEntity?): BonusSystemSettings? =
        bonusSystem?.let {
            BonusSystemSettings(
                enabled = it.enabled,
                maxPaymentPercent = it.maxPaymentPercent,
                isAutoAddBonus = it.isAutoAddBonus
            )
        }
}
