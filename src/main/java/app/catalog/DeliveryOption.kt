package app.catalog

/**
 * A product line of a placed order as the order screens list it.
 */
data class DeliveryOption(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val count: Double,
    val quantity: String,
    val isFavorite: Boolean,
    val price: Double,
    val reviewCount: Int?,
    val options: List<AttributeModel>,
    val availability: Boolean,
    val values: List<ValueModel>?,
    val priceBeforeDiscount: Double?,
    val weight: OptionModel?
) {
    data class ValueModel(val id: Int, val text: String, val value: Int)

    data class OptionModel(val text: String)

    data class AttributeModel(val id: Int, val name: String, val label: String, val score: Int?)
}
