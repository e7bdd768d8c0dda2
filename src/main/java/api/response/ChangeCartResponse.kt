/*
 * Gson reads a cart-change reply with a success flag, an error code and text, the updated cart,
 * and two dates.
 */
package api.response

import app.cart.CartEntity
import app.cart.Product
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The dates come from "time_back" and "time_after", and "products_removed" lands in stopList; each
 * nullable field is null when its key is absent.
 */
data class ChangeCartResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("cart")
    val cart: CartEntity?,
    @SerializedName("error_message")
    val errorMessage: String?,
    @SerializedName("time_back")
    val prevDate: Date?,
    @SerializedName("time_after")
    val nextDate: Date?,
    @SerializedName("products_removed")
    val stopList: List<Product>?
)
