/*
 * Gson-mapped reply whose success field is read as isCanScoreOrder, next to optional data parsed
 * as OrderInfoResponse.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class ScoreOrdersInfoResponse(
    @SerializedName("success") private val canScoreOrder: Boolean,
    @SerializedName("data") val ordersInfo: OrderInfoResponse?,
) {
    val isCanScoreOrder: Boolean
        get() = canScoreOrder
}
