/*
 * Gson model of a cart line. quantity, countStep and maxQuantity are Doubles, so fractional values
 * parse, and maxQuantity is nullable. price and salePrice are Double, while priceBeforeDiscount is
 * Float. The kitchen_comments key lands in comments, and parentId may be null.
 */
package app.cart

import com.google.gson.annotations.SerializedName

/**
 * A product line of the cart, shaped after app.delivery.CartItem.
 */
data class Product(
    @SerializedName("id") val id: Int,
    @SerializedName("photo") val photo: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("weight") val weight: String?,
    @SerializedName("price") val price: Double,
    @SerializedName("price_before_discount") val priceBeforeDiscount: Float?,
    @SerializedName("discount") val discount: Int?,
    @SerializedName("sale_price") val salePrice: Double,
    @SerializedName("is_countable") val isCountable: Boolean,
    @SerializedName("count_step") val countStep: Double,
    @SerializedName("quantity") val quantity: Double,
    @SerializedName("is_gift") val isGift: Boolean,
    @SerializedName("parent_id") val parentId: Int?,
    @SerializedName("max_quantity") val maxQuantity: Double?,
    @SerializedName("modifiers") val modifiers: List<ProductModifier>?,
    @SerializedName("ingredients_changes") val ingredientsChanges: List<Int>?,
    @SerializedName("kitchen_comments") val comments: List<KitchenCommentEntity>?,
    @SerializedName("offer_id") val offerId: Int?,
    @SerializedName("stop_list_message") val stopListMessage: String?,
    @SerializedName("flags") val flags: List<String>?
) {
    /**
     * A modifier on the line, with its group id and an isDefault flag; all four fields are
     * required types.
     */
    data class ProductModifier(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("group_id") val groupId: Int,
        @SerializedName("is_default") val isDefault: Boolean
    )
}
