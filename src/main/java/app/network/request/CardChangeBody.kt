/*
 * Builds the Gson request body for changing the payment method: a type string, an optional change
 * amount and, when online payment details are given, a nested "online" block mapped from them
 * field by field.
 */
package app.network.request

import app.checkout.model.OnlinePaymentInfo
import com.google.gson.annotations.SerializedName

class CardChangeBody(
    @SerializedName("type")
    val type: String,
    @SerializedName("change_from")
    val changeFrom: Int?,
    onlinePaymentInfo: OnlinePaymentInfo?
) {
    /**
     * Not a constructor parameter, so every instance carries true.
     */
    @SerializedName("is_qr_prepayment")
    val isQrPrepayment: Boolean = true

    /**
     * Stays null when onlinePaymentInfo is null; otherwise type comes from the enum's apiName and
     * the other fields are copied as they are.
     */
    @SerializedName("online")
    val online: OnlineInfoBody? = onlinePaymentInfo?.let {
        OnlineInfoBody(
            type = it.type.apiName,
            token = it.token,
            cardHolder = it.cardHolder,
            saveCard = it.saveCard,
            cardId = it.cardId
        )
    }

    /**
     * Its cardHolder goes out under the key "cart_holder", not "card_holder".
     */
    data class OnlineInfoBody(
        @SerializedName("type")
        val type: String,
        @SerializedName("token")
        val token: String?,
        @SerializedName("cart_holder")
        val cardHolder: String?,
        @SerializedName("save_card")
        val saveCard: Boolean?,
        @SerializedName("card_id")
        val cardId: Int?
    )
}
