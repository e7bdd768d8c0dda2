package app.catalog

import android.os.Parcelable
import app.delivery.CartItem
import app.delivery.CategoryItem
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

/**
 * A product as the catalog, the search and the product card show it, built by ProductMapper.
 * Its cart lines live outside the constructor, so equals and the list diffs ignore them.
 */
data class CatalogItemModel(
    val id: Int,
    val categoryId: Int,
    val photo: String?,
    val photos: List<String>,
    val title: String,
    val consist: String,
    val info: String?,
    val price: Double,
    val priceBeforeDiscount: Float?,
    val preference: Double,
    val discountPercent: Int,
    val hasChosenModifiers: Boolean,
    val weight: String,
    val description: String?,
    val calories: String,
    val proteins: String,
    val fats: String,
    val carbohydrates: String,
    val calories100: String,
    val proteins100: String,
    val fats100: String,
    val carbohydrates100: String,
    val hasModifiers: Boolean,
    val score: Float,
    val countStep: Double,
    val scoresCount: Int,
    val goodScoresCount: Int,
    val badScoresCount: Int,
    val normScoresCount: Int,
    val totalPrice: Double,
    val sortOrder: Int,
    val isUsedInPromo: Boolean,
    val modifiers: List<ModifierGroup>,
    val productIds: List<Int>,
    val marks: List<Bonus>,
    val ranges: List<SetProduct>?
) {
    private var cartItems: List<CartItem> = emptyList()

    val roundedPrice: Int
        get() = price.roundToInt()

    /** Popularity: how many customers scored the product. */
    val rating: Int
        get() = scoresCount

    /** The quantity in the cart, e.g. "2" or "1.5"; empty when the product is not in the cart. */
    val selectedValue: String
        get() = if (cartItems.isEmpty()) "" else cartItems.sumOf { it.quantity }.let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() }

    /** A product with modifiers is in the cart: it shows a mark instead of a counter. */
    val hasSelection: Boolean
        get() = hasModifiers() && cartItems.isNotEmpty()

    val hasPricedModifier: Boolean
        get() = modifiers.any { group -> group.modifiers.any { it.price > 0.0 } }

    fun hasModifiers(): Boolean = modifiers.isNotEmpty()

    /** Replaces the cart lines of this product. */
    fun updateCart(items: List<CartItem>) {
        cartItems = items
    }

    data class ModifierGroup(
        val id: Int,
        val title: String?,
        val sortOrder: Int,
        val isComplement: Boolean,
        val isMultipleChoice: Boolean,
        val isChoiceRequired: Boolean,
        val emptyValue: String?,
        val visualType: CategoryItem.ModifierVisualType,
        val emptyPhoto: String?,
        val conditionProductIds: List<Int>?,
        val modifiers: List<Modifier2>,
        val maxModifierCount: Int,
        val minModifierCount: Int,
        val errorHeader: String?,
        val errorText: String?
    )

    data class Modifier2(
        val id: Int,
        val categoryId: Int,
        val photos: List<String>,
        val title: String?,
        val consist: String,
        val description: String?,
        val price: Double,
        val pricePer: Double,
        val maxQuantity: Double,
        val isCountable: Boolean,
        val countStep: Double,
        val weight: String,
        val calories: String,
        val proteins: String,
        val fats: String,
        val carbohydrates: String,
        val calories100: String,
        val proteins100: String,
        val fats100: String,
        val carbohydrates100: String,
        val score: Float,
        val scoresCount: Int,
        val goodScoresCount: Int,
        val normScoresCount: Int,
        val badScoresCount: Int,
        val rating: Int,
        val preference: Double,
        val sortOrder: Int,
        val isUsedInPromo: Boolean,
        val tags: List<String>?,
        val modifiers: List<Modifier2>,
        val offerId: Int?,
        val groupId: Int,
        val isDefault: Boolean,
        val isSelected: Boolean
    )

    /** A modifier of a combo group as the combo choice shows it. */
    data class ComboModifierModel(
        val id: Int,
        val photos: List<String>,
        val title: String?,
        val consist: String,
        val price: Double,
        val description: String?,
        val score: Float,
        val weight: String,
        val calories100: String,
        val proteins100: String,
        val fats100: String,
        val carbohydrates100: String,
        val tags: List<String>?,
        val groupId: Int,
        var isSelected: Boolean,
        val isChanged: Boolean
    )

    /** A product of a set, shown in the set's list and in its own dialog. */
    @Parcelize
    data class SetProduct(
        val id: Int,
        val title: String?,
        val content: String,
        val photo: String?,
        val consist: String,
        val info: Info?
    ) : Parcelable

    @Parcelize
    data class Info(
        val weight: String,
        val kcal: String,
        val proteins: String,
        val fats: String,
        val carbohydrates: String,
        val calories100: String,
        val proteins100: String,
        val fats100: String,
        val carbohydrates100: String
    ) : Parcelable
}
