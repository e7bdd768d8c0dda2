/*
 * A Gson-mapped promo page: an id, a title and an image URL read from "image_url".
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class PromoPageEntity(
    @SerializedName("id") var id: Int,
    @SerializedName("image_url") var image: String,
    @SerializedName("title") var title: String
) {
}
