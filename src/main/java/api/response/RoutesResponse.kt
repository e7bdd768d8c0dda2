/*
 * Holds a routing reply: the status code, the route list and error text.
 */
package api.response

import app.cart.OsmRouteEntity
import com.google.gson.annotations.SerializedName

class RoutesResponse {
    @SerializedName("code")
    private val code: String? = null

    @SerializedName("routes")
    val routes: List<OsmRouteEntity>? = null

    @SerializedName("error")
    val error: String? = null
    /**
     * True only when code is exactly "Ok"; a null code or any other text gives false.
     */
    val isOk: Boolean
        get() = code != null && code == "Ok"
}
