/*
 * Builds the adapter entity for a promo banner product, combining the product's own count and
 * limit with a second count and limit passed in by the caller.
 */
package app.model

import app.catalog.PromoEvent.BannerProductModel

internal fun BannerProductModel.toProductEntity(
    count: Int,
    maxQuantity: Int
): ProductAdapterEntity = buildProductEntity(this, count, maxQuantity)

private fun buildProductEntity(
    product: BannerProductModel,
    count: Int,
    maxQuantity: Int
): ProductAdapterEntity {
    // Stored count and maxQuantity come from the product, and the passed pair only gates
    // incrementEnabled. For example, a product at 2 of 5 with a passed 3 of 3 gives
    // incrementEnabled false.
    return ProductAdapterEntity(
        id = product.id,
        name = product.name.orEmpty(),
        photo = product.photo.orEmpty(),
        count = product.count,
        maxQuantity = product.maxQuantity,
        incrementEnabled = product.count != product.maxQuantity && count != maxQuantity,
        decrementEnabled = product.count > 0
    )
}
