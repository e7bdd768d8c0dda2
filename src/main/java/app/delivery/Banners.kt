/*
 * Carries a set of banners and promo pages together with an order id, a lock flag and an unread
 * message count.
 */
package app.delivery

/**
 * Both lists and the order id and unread count are nullable, so callers must handle their absence.
 */
data class Banners(val orderId: Int?,
                   val isLockVersion: Boolean,
                   val unreadMessageCount: Int?,
                   val banners: List<Banner>?,
                   val promoPages: List<PromoPage>?) {
    /**
     * Describes one banner; every field except id may be null.
     */
    data class Banner(val id: Int, val imageUrl: String?, val title: String?,val text: String?, val color: String?,
                      val bannerType: String?, val destinationType: String?, val categoryId: String?,
                      val productId: String?, val url: String?)
}
