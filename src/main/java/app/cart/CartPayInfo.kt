/*
 * Gson model of the cart's payment choice; every field is nullable, and cardref is a nested object
 * read as {"id": n}.
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class CartPayInfo(
    @SerializedName("paytype") val paytype: String?,
    @SerializedName("paygateway") val paygateway: String?,
    @SerializedName("cardref") val cardref: CardRef?,
    @SerializedName("token") val token: String?
) {
    data class CardRef(@SerializedName("id") val id: Int)
}
