/*
 * Its no-argument constructor keeps totalCount at 0 and orders at null when those keys are absent.
 */
package api.response

import app.cart.Order
import com.google.gson.annotations.SerializedName

class GetOrdersResponse {
    @SerializedName("total_count")
    val totalCount = 0

    @SerializedName("orders")
    val orders: List<Order>? = null
}
