/*
 * Holds one catalog dish together with the nested shapes its modifier sections, section products
 * and set members use. As data classes, two dishes compare equal only when every field matches,
 * with lists compared element by element. The only logic among the nested types is
 * ModifierVisualType.fromValue, which turns a section's text type into an enum constant.
 */
package app.delivery

import java.util.Date

/**
 * A dish of the catalog with its modifier sections and size options, as DishMapper builds it.
 * The catalog data carries nothing for the members with defaults, here and in the nested types.
 */
data class CategoryItem(
    val id: Int,
    val sortOrder: Int,
    val title: String,
    val photos: List<String>,
    val photo: String?,
    val weight: String,
    val unit: String,
    val taxRate: Int?,
    val taxAmount: Double?,
    val priceBeforeDiscount: Float?,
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
    val productSections: List<ProductSectionDto>,
    val tagIds: List<Int>?,
    val sections: List<Section>?,
    val bestCommentRate: Float?,
    val ranges: List<ProductRangeDto>?,
    val categoryId: Int,
    val consist: String = "",
    val info: String? = null,
    val discountPercent: Int = 0,
    val hasChosenModifiers: Boolean = false,
    val calories: String = "",
    val proteins: String = "",
    val fats: String = "",
    val carbohydrates: String = "",
    val calories100: String = "",
    val proteins100: String = "",
    val fats100: String = "",
    val carbohydrates100: String = "",
    val countStep: Double = 1.0,
    val scoresCount: Int = 0,
    val goodScoresCount: Int = 0,
    val badScoresCount: Int = 0,
    val normScoresCount: Int = 0,
    val productIds: List<Int>? = null
) {
    // Nutrition values kept as text. Each of the four values appears twice, once plain and once
    // with the 100 suffix, and weight appears once. None of these fields is nullable.
    data class ProductFilterDto(
        val calories100: String,
        val proteins100: String,
        val fats100: String,
        val carbohydrates100: String,
        val calories: String,
        val proteins: String,
        val fats: String,
        val carbohydrates: String,
        val weight: String
    )

    // One member of a set. productId and productPrice are required; the other fields may be null
    // or fall back to empty text. nutrition is null when the member carries no values.
    data class ProductRangeDto(
        val productId: Int,
        val productName: String?,
        val productPrice: Double,
        val productWeight: String?,
        val productCount: Int?,
        val nutrition: ProductFilterDto?,
        val content: String = "",
        val photo: String? = null,
        val consist: String = ""
    )

    // One product inside a modifier section. Every field after is24h has a default, so a caller
    // may pass only the first thirty-four; countStep defaults to 1.0 and isDefault to false, and
    // these defaulted names match fields of CatalogItemModel.Modifier2. productRating (Float) and
    // rating (Int, default 0) are separate fields.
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
        val reviewCount: Int,
        val is24h: Boolean,
        val categoryId: Int = 0,
        val consist: String = "",
        val pricePer: Double = 0.0,
        val maxQuantity: Double = 0.0,
        val isCountable: Boolean = false,
        val countStep: Double = 1.0,
        val calories: String = "",
        val proteins: String = "",
        val fats: String = "",
        val carbohydrates: String = "",
        val calories100: String = "",
        val proteins100: String = "",
        val fats100: String = "",
        val carbohydrates100: String = "",
        val scoresCount: Int = 0,
        val goodScoresCount: Int = 0,
        val normScoresCount: Int = 0,
        val badScoresCount: Int = 0,
        val rating: Int = 0,
        val sortOrder: Int = 0,
        val offerId: Int? = null,
        val isDefault: Boolean = false
    )

    // A modifier section with its products. It keeps two pairs of bounds, productMin/productMax
    // and optionMin/optionMax, plus gapMin and gapMax held as text. visualType is typed as the
    // enum, so text from the server has to pass through fromValue to become one.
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
        val gapMax: String,
        val sortOrder: Int = 0,
        val isComplement: Boolean = false,
        val emptyValue: String? = null,
        val emptyPhoto: String? = null,
        val conditionProductIds: List<Int>? = null,
        val errorHeader: String? = null,
        val errorText: String? = null
    )

    // Each constant carries the exact text that fromValue matches against.
    enum class ModifierVisualType(val value: String) {
        SIMPLE("simple"), ICON("icon"), COMBO("combo");

        // fromValue compares text exactly, case included: "combo" gives COMBO, while "Combo", an
        // empty string or null give SIMPLE. values() builds a new array on each call.
        companion object {
            /** An unknown or missing value shows as SIMPLE. */
            fun fromValue(value: String?): ModifierVisualType = values().firstOrNull { it.value == value } ?: SIMPLE
        }
    }
}
