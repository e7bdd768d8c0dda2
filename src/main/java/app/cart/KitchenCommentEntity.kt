/*
 * A Gson-mapped kitchen comment option, pairing a numeric id with its title.
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class KitchenCommentEntity(
    @SerializedName("id") var id: Int,
    @SerializedName("title") var title: String
) {
}
