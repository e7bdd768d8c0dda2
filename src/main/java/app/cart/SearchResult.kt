package app.cart

import com.google.gson.annotations.SerializedName

/**
 * The catalog and search answer: categories and the dishes in them.
 */
data class SearchResult(
    @SerializedName("categories") val categories: List<SectionEntity>?,
    @SerializedName("products") val products: List<DishEntity>?
)
