package api.response

import app.cart.CartEntity
import app.cart.DishEntity
import app.cart.Product
import app.cart.SectionEntity
import com.google.gson.annotations.SerializedName

/**
 * List elements are nullable too, so entries can be null.
 */
data class ChangeDeliveryTypeResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("cart")
    val cart: CartEntity?,
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("error_message")
    val errorMessage: String?,
    @SerializedName("products")
    val products: List<DishEntity>?,
    @SerializedName("categories")
    val categories: List<SectionEntity>?,
    @SerializedName("products_removed")
    val stopList: List<Product?>?
)
