/*
 * The reply of sendTips: a success flag, optional error text and an optional payment URL.
 */
package payment

import com.google.gson.annotations.SerializedName

data class PaymentResult(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: String?,
    @SerializedName("payment_url") val paymentUrl: String?
)
