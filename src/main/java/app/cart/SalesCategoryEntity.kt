/*
 * A Gson-mapped sales category: a title and the dishes listed under it.
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class SalesCategoryEntity(
    @SerializedName("title") var title: String,
    @SerializedName("products") var products: List<DishEntity>
) {
}
