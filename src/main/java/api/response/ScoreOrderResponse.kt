/*
 * Gson-mapped reply with a success flag, error message and optional Order, not implementing
 * ApiResponse.
 */
package api.response

import app.cart.Order
import com.google.gson.annotations.SerializedName

data class ScoreOrderResponse(
    @SerializedName("success") val isSuccess: Boolean,
    @SerializedName("error_message") val errorMessage: String?,
    @SerializedName("order") val order: Order?,
)
