package app.mapper

import app.cart.PaymentEntity
import app.settings.BonusSystemSettings
import app.settings.Settings2

class PaymentMapper {

    /**
     * Theme, bonus settings and localization each map to null when absent.
     */
    fun mapPaymentMethod(entity: PaymentEntity): Settings2 =
        with(entity) {
            Settings2(
                isLockVersion = isLockVersion,
                hasNewVersion = hasNewVersion,
                unreadMessageCount = unreadMessageCount,
                appTheme = appTheme,
                bonusSystemSettings = mapPaymentSettings(bonusSystem),
                localization = localization
            )
        }

    fun mapPaymentSettings(paymentSettings: PaymentEntity.BonusSystemEntity?): BonusSystemSettings? =
        paymentSettings?.let {
            BonusSystemSettings(
                enabled = it.enabled,
                maxPaymentPercent = it.maxPaymentPercent,
                isAutoAddBonus = it.isAutoAddBonus
            )
        }
}
