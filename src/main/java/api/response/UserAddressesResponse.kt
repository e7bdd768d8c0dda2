/*
 * Reads saved user addresses. Only the "data" list is public; success and "result" stay private.
 */
package api.response

import app.cart.GeoAddressEntity
import com.google.gson.annotations.SerializedName

data class UserAddressesResponse(
    @SerializedName("success")
    private val success: Boolean,
    @SerializedName("result")
    private val result: List<GeoAddressEntity>?,
    @SerializedName("data")
    val data: List<GeoAddressEntity>?
)
