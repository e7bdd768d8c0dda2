/*
 * Gson model of a compensation: an id, a Float amount and an optional code.
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class CompensationEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("amount") val amount: Float,
    @SerializedName("code") val code: String?
)
