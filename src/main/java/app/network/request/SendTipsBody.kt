/*
 * Gson request body for tipping on an order, with an integer amount. Optional fields carry a
 * Google Pay token, a CloudPayments token, the card holder, a save-card flag and a saved card id.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class SendTipsBody(@SerializedName("order_id") private val orderId: Int,
                        @SerializedName("amount") private val amount: Int,
                        @SerializedName("gpay_token") private val token: String?,
                        @SerializedName("cloudpayment_token") private val cloudpaymentToken: String?,
                        @SerializedName("cart_holder") private val cardHolder: String?,
                        @SerializedName("save_card") private val saveCard: Boolean?,
                        @SerializedName("card_id") private val cardId: Int? )
