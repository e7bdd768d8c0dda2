package app.mapper

import app.cart.PaymentEntity
import app.settings.AppTheme
import app.settings.BonusSystemSettings
import app.settings.PaymentProvider
import app.settings.Settings2

class PaymentMapper {

    /**
     * Details, settings and provider each map to null when absent.
     */
    fun mapPaymentMethod(entity: PaymentEntity): Settings2 =
        with(entity) {
            Settings2(
                id = id,
                code = code,
                title = title,
                details = mapPaymentDetails(details),
                settings = mapPaymentSettings(settings),
                provider = mapPaymentProvider(provider)
            )
        }

    /**
     * Null details give null. The four fields are copied unchanged.
     */
    fun mapPaymentDetails(paymentDetails: PaymentEntity.AppThemeEntity?): AppTheme? =
        with (paymentDetails) {
            paymentDetails?.let {
                AppTheme(
                    background = it.background,
                    foreground = it.foreground,
                    textBackground = it.textBackground,
                    textForeground = it.textForeground
                )
            }
        }

    fun mapPaymentSettings(paymentSettings: PaymentEntity.SettingsEntity?): BonusSystemSettings? =
        with(paymentSettings) {
            paymentSettings?.let {
                BonusSystemSettings(
                    canPayBonuses = it.canPayBonuses != false,
                    bonusLimitAsPercentage = it.bonusLimitAsPercentage ?: 0,
                    bonusPaymentThresholdAmount = it.bonusPaymentThresholdAmount
                )
            }
        }

    /**
     * Only the message is carried over.
     */
    fun mapPaymentProvider(paymentProvider: PaymentEntity.ProviderEntity?): PaymentProvider? =
        paymentProvider?.let {
            PaymentProvider(message = it.message)
        }
}
