/*
 * Gson maps the JSON "categories" array to this nullable list of sales categories.
 */
package api.response

import app.cart.SalesCategoryEntity
import com.google.gson.annotations.SerializedName

data class AdditionalSalesResponse(
    @SerializedName("categories")
    val additionalSalesCategory: List<SalesCategoryEntity>?
)
