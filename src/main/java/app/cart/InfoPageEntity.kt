/*
 * A Gson-mapped info page with a title and content; only Gson reads its private id.
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class InfoPageEntity(
    @SerializedName("id") private var id: Int,
    @SerializedName("title") var title: String,
    @SerializedName("content") var content: String
) {
}
