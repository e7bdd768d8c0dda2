package app.cart

import com.google.gson.annotations.SerializedName

/**
 * A catalog category, shaped after app.delivery.Category.
 */
data class SectionEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("parent_id") val parentId: Int?,
    @SerializedName("title") val title: String,
    @SerializedName("photo") val photo: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("is_sort_order_as_rating") val isSortOrderAsRating: Boolean?
)
