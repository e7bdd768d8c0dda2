/*
 * Gson model of one server answer: an order id, a lock flag, an unread message count and two
 * optional lists. Each list stays null when its key is absent, so readers must handle null as well
 * as empty.
 */
package app.cart

import com.google.gson.annotations.SerializedName

/**
 * Banners and promo pages, shaped after app.delivery.Banners.
 */
data class ProductSource(
    @SerializedName("order_id") val orderId: Int?,
    @SerializedName("is_lock_version") val isLockVersion: Boolean,
    @SerializedName("unread_message_count") val unreadMessageCount: Int?,
    @SerializedName("banners") val banners: List<OptionSource>?,
    @SerializedName("promo_pages") val promoPages: List<PromoPageEntity>?
) {
    /**
     * One banner. Every field except id is nullable text, kept as the server sends it, including
     * the category and product ids.
     */
    data class OptionSource(
        @SerializedName("id") val id: Int,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("text") val text: String?,
        @SerializedName("color") val color: String?,
        @SerializedName("banner_type") val bannerType: String?,
        @SerializedName("destination_type") val destinationType: String?,
        @SerializedName("category_id") val categoryId: String?,
        @SerializedName("product_id") val productId: String?,
        @SerializedName("url") val url: String?
    )
}
