/*
 * Gson request body with a mutable order id, sent as "order_id" and defaulting to 0.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class OrderIdBody(
    @SerializedName("order_id")
    var id: Int = 0
)
