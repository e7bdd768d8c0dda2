/*
 * Gson-mapped price-and-time reply whose success and error_message fields satisfy ApiResponse,
 * while price, minutes and min_sum are nullable, so keys missing from the JSON become null.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class PriceTimeResponse(
    @SerializedName("success") private val success: Boolean,
    @SerializedName("error_code") private val errorCode: String?,
    @SerializedName("error_message") override val message: String?,
    @SerializedName("price") val price: Int?,
    @SerializedName("minutes") val minutes: Int?,
    @SerializedName("min_sum") val minimumAmount: Float?,
) : ApiResponse {
    override val isSuccess: Boolean
        get() = success
}
