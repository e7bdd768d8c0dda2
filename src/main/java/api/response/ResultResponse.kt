/*
 * Exposes the geo addresses under "result"; the success flag stays private.
 */
package api.response

import app.cart.GeoAddressEntity
import com.google.gson.annotations.SerializedName

class ResultResponse {
    @SerializedName("success")
    private val success = false

    @SerializedName("result")
    val result: List<GeoAddressEntity>? = null
}
