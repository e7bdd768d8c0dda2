/*
 * Summarises one order: its id, order code, order date and featured product photo, all typed as
 * non-null.
 */
package api.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class OrderInfoResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("order_code")
    val orderCode: String,
    @SerializedName("order_date")
    val orderDate: Date,
    @SerializedName("featured_product_photo")
    val photo:String)
