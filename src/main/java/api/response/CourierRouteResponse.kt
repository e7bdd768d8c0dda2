/*
 * Maps a courier route reply: success flag, the route as DriverInfo, and error text.
 */
package api.response

import app.cart.DriverInfo
import com.google.gson.annotations.SerializedName

data class CourierRouteResponse(
    @SerializedName("success")
    val isSuccess: Boolean,
    @SerializedName("route")
    val route: DriverInfo?,
    @SerializedName("error_message")
    val errorMessage: String?
)
