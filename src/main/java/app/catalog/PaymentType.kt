/*
 * Sealed set of payment options, each giving an icon resource, a mutable selection flag, a pay
 * type and a title built against a Context. The two generic options, card online and SBP, choose
 * between a string resource and a plain title depending on whether a saved card or saved bank
 * exists. The saved options instead format their resource with card details or a bank name.
 * Because isSelected is a var, selection can change on an existing instance without copying.
 */
package app.catalog

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.delivery.PaymentType.PayType
import app.delivery.User.CardSystem
import ru.goulash.pushkasushi.R

sealed interface PaymentType {

    /**
     * Drawable id for the option, where 0 means no icon; it is 0 by default for Other and
     * CardOnline and for unrecognised card systems.
     */
    val iconRes: Int

    var isSelected: Boolean

    fun resolveTitle(context: Context): String

    val type: PayType

    data class Other(
        @StringRes val titleRes: Int = 0,
        @DrawableRes override val iconRes: Int = 0,
        val title: String,
        override var isSelected: Boolean,
        override val type: PayType
    ) : PaymentType {
        /**
         * titleRes is never read here, so only the plain title string is shown.
         */
        override fun resolveTitle(context: Context) = title
    }

    data class CardOnline(
        @StringRes val titleRes: Int = R.string.payment_type_card_online,
        @DrawableRes override val iconRes: Int = 0,
        val title: String,
        override var isSelected: Boolean,
        val existSavedCard: Boolean,
        override val type: PayType = PayType.ONLINE,
    ) : PaymentType {
        override fun resolveTitle(context: Context): String {
            return when {
                // With a saved card present, the fixed resource text replaces the passed title;
                // with none, the passed title is shown unchanged.
                existSavedCard -> context.getString(titleRes)
                else -> title
            }
        }
    }

    data class SavedCardOnline(
        @StringRes val titleRes: Int = R.string.payment_type_card_online_saved,
        val title: String = "",
        override var isSelected: Boolean,
        override val type: PayType = PayType.ONLINE,
        val cardType: String,
        val cardLastNumber: String,
        val cardId: Int,
    ) : PaymentType {

        /**
         * Computed from cardType on every read and declared outside the constructor, so it takes
         * no part in the data class equals, hashCode or copy.
         */
        override val iconRes: Int
            @DrawableRes
            get() = getCardLogoRes()

        @DrawableRes
        private fun getCardLogoRes(): Int {
            // cardType must equal an enum constant name exactly, so "VISA" gives the Visa logo
            // while "visa" or any other value falls through to 0.
            return when (cardType) {
                CardSystem.MIR.name -> R.drawable.ic_card_mir_logo
                CardSystem.VISA.name -> R.drawable.ic_card_visa_logo
                CardSystem.MASTER.name -> R.drawable.ic_card_mastercard_logo
                else -> 0
            }
        }

        override fun resolveTitle(context: Context): String {
            // Formats titleRes with cardType as the first argument and cardLastNumber as the
            // second; the title field is ignored.
            return context.getString(titleRes, cardType, cardLastNumber)
        }
    }

    data class SbpPayment(
        @StringRes val titleRes: Int = R.string.payment_type_sbp_another,
        @DrawableRes override val iconRes: Int = R.drawable.ic_sbp_payment_method,
        val title: String,
        override var isSelected: Boolean,
        override val type: PayType = PayType.SBP,
        val existSavedSbpBank: Boolean
    ) : PaymentType {

        override fun resolveTitle(context: Context): String {
            // Follows the same rule as CardOnline, using the resource text only when a saved SBP
            // bank exists.
            return when (existSavedSbpBank) {
                true -> context.getString(titleRes)
                else -> title
            }
        }
    }

    data class SavedSbpPaymentBank(
        @StringRes val titleRes: Int = R.string.payment_type_sbp_saved,
        @DrawableRes override val iconRes: Int = R.drawable.ic_sbp_payment_method,
        val title: String = "",
        override var isSelected: Boolean,
        val bankName: String,
        override val type: PayType = PayType.SBP
    ) : PaymentType {
        override fun resolveTitle(context: Context): String {
            // The resource receives bankName as its single format argument.
            return context.getString(titleRes, bankName)
        }
    }
}
