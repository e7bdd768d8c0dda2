/*
 * Converts order products into DeliveryOption values, mapping each product's components, modifiers
 * and info into nested models.
 */
package app.mapping2

import app.catalog.DeliveryOption
import app.delivery.Order

class EntityMapper {

    fun mapEntities(entities: List<Order.Product>): List<DeliveryOption> {
        // Keeps input order and length.
        return entities.map { mapEntity(it) }
    }

    /**
     * DeliveryOption is built positionally, so the local names only label the source fields and
     * reordering them changes which field lands where. For example, isGift fills the sixth slot
     * and score the eighth.
     */
    private fun mapEntity(it: Order.Product): DeliveryOption {
        val id = it.id
        val title = it.name
        val photoUrl = it.photo
        val quantity = it.quantity
        val formattedQuantity = it.formatQuantity()
        val isFavorite = it.isGift
        val price = it.price
        val reviewCount = it.score
        val options = it.components.map { component -> mapAttribute(component) }
        val availability = it.isCountable
        val values = it.modifiers.map { modifier -> mapValue(modifier) }
        val oldPrice = it.priceBeforeDiscount
        val shortOption = mapModels(it.info)

        return DeliveryOption(
            id,
            title,
            photoUrl,
            quantity,
            formattedQuantity,
            isFavorite,
            price,
            reviewCount,
            options,
            availability,
            values,
            oldPrice,
            shortOption
        )
    }

    private fun mapValue(it: Order.Product.ProductModifier): DeliveryOption.ValueModel {
        return DeliveryOption.ValueModel(it.id, it.name, it.value)
    }

    /**
     * A null info and a null weight both give an empty string, so an option model is always
     * produced.
     */
    private fun mapModels(info: Order.Product.ProductInfo?): DeliveryOption.OptionModel {
        val quantity = info?.weight ?: ""

        return DeliveryOption.OptionModel(quantity)
    }

    private fun mapAttribute(it: Order.Product.ProductComponent): DeliveryOption.AttributeModel {
        val id = it.id
        val title = it.name
        // A null label becomes an empty string.
        val amount = it.label ?: ""
        val rating = it.score

        return DeliveryOption.AttributeModel(id, title, amount, rating)
    }
}
