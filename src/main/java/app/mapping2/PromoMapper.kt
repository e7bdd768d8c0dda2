/*
 * Converts promo DTOs into PromoEvent values. Reward products and gift products both go through
 * mapProduct.
 */
package app.mapping2

import app.catalog.PromoEvent
import app.catalog.PromoEvent.BannerModel
import app.catalog.PromoEvent.BannerProductModel
import app.catalog.PromoEvent.CatalogModel
import app.catalog.PromoStatus
import app.delivery.Gift
import app.delivery.PromoEvent as PromoEventDto
import app.delivery.Reward

class PromoMapper {

    fun mapPromos(promoEvents: List<PromoEventDto>): List<PromoEvent> {
        // Produces one PromoEvent per DTO, in order. A missing title, code or description becomes
        // an empty string.
        return promoEvents.map {
            val id = it.id
            val title = it.title ?: ""
            val code = it.promocode ?: ""
            val isStackable = it.isStackable
            // isCode, isSap and isActual are fixed to true for every mapped promo.
            val isCode = true
            val isSap = true
            val description = it.description ?: ""
            val isActual = true
            val status = parseStatus(it.status)
            val catalog = mapCatalog(it.reward)
            val banner = mapBanner(it.gifts)
            val error = it.error

            PromoEvent(
                id,
                title,
                code,
                isStackable,
                isCode,
                isSap,
                description,
                isActual,
                status,
                catalog,
                banner,
                error
            )
        }
    }

    /**
     * Matching is exact and lowercase. Any other value, including "" or "ACTIVE", maps to
     * PromoStatus.Error.
     */
    fun parseStatus(status: String): PromoStatus {
        return when (status) {
            "active" -> PromoStatus.Active
            "inactive" -> PromoStatus.Inactive
            else -> PromoStatus.Error
        }
    }

    /**
     * A promo without a reward has no catalog; otherwise each discountDish entry is mapped like a
     * gift product.
     */
    fun mapCatalog(it: Reward?): CatalogModel? {
        return if (it == null) null
        else {
            val visualType = it.visualType
            val description = it.description
            val products = it.discountDish.map { product ->
                mapProduct(product)
            }

            CatalogModel(visualType, description, products)
        }
    }

    fun mapBanner(it: Gift?): BannerModel? {
        return if (it == null) null
        else {
            val maxQuantity = it.maxQuantity
            // The inner it shadows the Gift parameter and stands for each product in turn.
            val products = it.products.map { mapProduct(it) }

            BannerModel(maxQuantity, products)
        }
    }

    /**
     * The DTO and model use different names: maxQuantity becomes maxCount, name becomes title and
     * photo becomes photoUrl.
     */
    fun mapProduct(product: Gift.Product): BannerProductModel {
        val productId = product.id
        val maxCount = product.maxQuantity
        val title = product.name
        val photoUrl = product.photo
        val giftId = product.giftId
        val count = product.count

        return BannerProductModel(productId, maxCount, title, photoUrl, giftId, count)
    }
}
