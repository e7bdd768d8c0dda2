/*
 * Converts banner DTOs into BannerModel values, resolving the destination string to an enum and
 * the id strings to numbers.
 */
package app.mapping2

import android.text.TextUtils
import app.banner.BannerModel
import app.delivery.Banners

class BonusCardMapper {

    fun mapCards(bonusCards: List<Banners.Banner>?): List<BannerModel> {
        // A null list yields an empty list rather than null.
        bonusCards ?: return ArrayList()

        return bonusCards.map { card ->
            toCard(card)
        }
    }

    private fun toCard(card: Banners.Banner) = with(card) {
        val imageUrl = imageUrl
        val title = title
        val description = text
        val gradientId = color
        val type = bannerType
        val cardType = parseCardType(destinationType)
        // TextUtils.isEmpty treats null and "" alike, so either becomes -1. Any other text goes
        // through toInt, which throws NumberFormatException if it is not a whole number.
        val categoryId = if (TextUtils.isEmpty(categoryId)) -1 else categoryId!!.toInt()
        val productId = if (TextUtils.isEmpty(productId)) -1 else productId!!.toInt()

        BannerModel(
            id,
            imageUrl,
            title,
            description,
            gradientId,
            type,
            cardType,
            categoryId,
            productId,
            url
        )
    }

    /**
     * Matching is exact and case-sensitive; null and unknown strings map to UNDEFINED.
     */
    fun parseCardType(type: String?): BannerModel.BannerDestinationType {
        return when (type) {
            "category" -> BannerModel.BannerDestinationType.CATEGORY
            "page" -> BannerModel.BannerDestinationType.PAGE
            "product" -> BannerModel.BannerDestinationType.PRODUCT
            "show_bonus_card" -> BannerModel.BannerDestinationType.BONUS_CARD
            else -> BannerModel.BannerDestinationType.UNDEFINED
        }
    }
}
