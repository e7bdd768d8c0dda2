package app.delivery

import java.util.Date

/**
 * A dish of the catalog with its modifier sections and size options, as DishMapper builds it.
 */
data class CategoryItem(
    val id: Int,
    val sortOrder: Int,
    val name: String,
    val images: List<String>,
    val altImage: String?,
    val weight: String,
    val unit: String,
    val taxRate: Int?,
    val taxAmount: Double?,
    val oldPrice: Double?,
    val basePrice: Double?,
    val hasDiscount: Boolean,
    val price: Double,
    val applyDiscount: Boolean,
    val promotionId: Int?,
    val discountedPrice: Double?,
    val discountLabel: String?,
    val count: Int?,
    val availableCount: Int?,
    val promotionImageId: String?,
    val promotionDescription: String?,
    val attrs: List<String>?,
    val rating: Float,
    val isNew: Boolean,
    val promotionTitle: String?,
    val labelLight: Boolean,
    val description: String?,
    val descriptionV2: String?,
    val priorityScore: Double,
    val deliveryFrom: Date?,
    val isOutOfStock: Boolean,
    val commentAllowed: Boolean,
    val sections: List<ProductSectionDto>,
    val tagIds: List<Int>?,
    val comments: List<Section>?,
    val bestCommentRate: Float?,
    val options: List<ProductRangeDto>?
) {
    data class ProductFilterDto(
        val energy: String,
        val proteins: String,
        val fats: String,
        val carbohydrates: String,
        val energyTotal: String,
        val proteinsTotal: String,
        val fatsTotal: String,
        val carbohydratesTotal: String,
        val weight: String
    )

    data class ProductRangeDto(
        val productId: Int,
        val productName: String?,
        val productPrice: Double,
        val productWeight: String?,
        val productCount: Int?,
        val nutrition: ProductFilterDto?
    )

    data class ProductItemDto(
        val productId: Int,
        val productName: String?,
        val imageId: String,
        val hasAltImage: Boolean,
        val productWeight: String,
        val productUnit: String,
        val taxRate: Int?,
        val taxLabel: String?,
        val oldPrice: Double?,
        val hasDiscount: Boolean,
        val productPrice: Double,
        val applyDiscount: Boolean,
        val promotionId: Int?,
        val discountedPrice: Double?,
        val discountLabel: String?,
        val productCount: Int?,
        val availableCount: Int?,
        val promotionImageId: String?,
        val promotionDescription: String?,
        val productAttrs: List<String>?,
        val productRating: Float,
        val isNewDish: Boolean,
        val promotionTitle: String?,
        val labelLight: Boolean,
        val productDescription: String?,
        val productDescriptionV2: String?,
        val priorityScore: Double,
        val deliveryFrom: Date?,
        val isOutOfStock: Boolean,
        val productComment: Boolean,
        val comments: List<Section>?,
        val bestCommentRate: Float?,
        val reviewCount: Int?,
        val is24h: Boolean
    )

    data class ProductSectionDto(
        val id: Int,
        val name: String?,
        val productsCount: Int,
        val productMin: Int,
        val productMax: Int,
        val plural: String?,
        val freeCount: Int,
        val visualType: ModifierVisualType,
        val extendedModification: Boolean,
        val pizzaModification: Boolean,
        val products: List<ProductItemDto>,
        val optionMin: Int,
        val optionMax: Int,
        val gapMin: String,
        val gapMax: String
    )

    enum class ModifierVisualType(val value: String) {
        SIMPLE("simple"), ICON("icon"), COMBO("combo");

        companion object {
            /** An unknown or missing value shows as SIMPLE. */
            fun fromValue(value: String?): ModifierVisualType = values().firstOrNull { it.value == value } ?: SIMPLE
        }
    }
}
