/*
 * Converts a product source into Banners. The order id, lock flag and unread message count are
 * copied directly. Each option becomes a Banner field for field, and each promo page entity
 * becomes a PromoPage of id, image and title.
 */
package app.mapper

import app.cart.ProductSource
import app.cart.PromoPageEntity
import app.delivery.Banners
import app.delivery.PromoPage

class OfferMapper {

    private fun mapOption(option: ProductSource.OptionSource): Banners.Banner {
        return Banners.Banner(
            option.id, option.imageUrl, option.title, option.text,
            option.color, option.bannerType, option.destinationType, option.categoryId,
            option.productId, option.url
        )
    }

    private fun mapPromoPages(list: List<PromoPageEntity>?): List<PromoPage>? {
        return list?.map {
            PromoPage(it.id, it.image, it.title)
        }
    }

    fun mapOptions(list: List<ProductSource.OptionSource>?): List<Banners.Banner>? {
        // Presizes the result list to the input length; a null list yields null.
        return list?.mapTo(ArrayList(list.size)) { mapOption(it) }
    }

    fun mapProduct(entity: ProductSource): Banners {
        return Banners(
            entity.orderId, entity.isLockVersion, entity.unreadMessageCount,
            mapOptions(entity.banners), mapPromoPages(entity.promoPages)
        )
    }
}
