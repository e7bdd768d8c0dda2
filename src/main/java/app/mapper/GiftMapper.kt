/*
 * Converts delivery-side selected gifts into SelectedGiftEntity objects.
 */
package app.mapper

import app.cart.SelectedGiftEntity
import app.delivery.SelectedGift

class GiftMapper {

    /**
     * Each gift's promoEventId becomes the entity id, and its products pass through unchanged.
     * Order is kept, and an empty input gives an empty list.
     */
    fun mapGifts(gifts: List<SelectedGift>): List<SelectedGiftEntity> {
        val giftEntities = mutableListOf<SelectedGiftEntity>()
        gifts.forEach { selectedGiftDto ->
            giftEntities.add(
                SelectedGiftEntity(
                    id = selectedGiftDto.promoEventId,
                    products = selectedGiftDto.products
                )
            )
        }
        return giftEntities
    }
}
