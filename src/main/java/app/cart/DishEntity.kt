/*
 * Gson models of a dish and its nested parts: nutrition facts, options, modifier groups and the
 * modifier items that fill them. Each field takes its value from the JSON key in its
 * SerializedName, so renaming a Kotlin property is harmless, while changing an annotation string
 * changes what is parsed. Gson fills fields by reflection, not through the constructor, so
 * Kotlin's non-null types are not checked: a missing key leaves a Boolean false, a number 0 and a
 * String or List null. Dates such as delivery_from follow the date format of the Gson instance
 * that reads them.
 */
package app.cart

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Prices mix types: price, basePrice and discountedPrice are Double while oldPrice is Float, so
 * comparing them needs a conversion. The kitchen_comments key lands in the property comments.
 * modifierGroups and modifierItems are separate flat lists, and each item carries a group_id next
 * to the groups' id key.
 */
data class DishEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("sort_order") val sortOrder: Int,
    @SerializedName("name") val name: String,
    @SerializedName("images") val images: List<String>?,
    @SerializedName("alt_image") val altImage: String?,
    @SerializedName("weight") val weight: String?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("tax_rate") val taxRate: Int?,
    @SerializedName("tax_amount") val taxAmount: Double?,
    @SerializedName("old_price") val oldPrice: Float?,
    @SerializedName("base_price") val basePrice: Double?,
    @SerializedName("has_discount") val hasDiscount: Boolean,
    @SerializedName("price") val price: Double,
    @SerializedName("apply_discount") val applyDiscount: Boolean,
    @SerializedName("promotion_id") val promotionId: Int?,
    @SerializedName("discounted_price") val discountedPrice: Double?,
    @SerializedName("discount_label") val discountLabel: String?,
    @SerializedName("count") val count: Int?,
    @SerializedName("available_count") val availableCount: Int?,
    @SerializedName("promotion_image_id") val promotionImageId: String?,
    @SerializedName("promotion_description") val promotionDescription: String?,
    @SerializedName("attrs") val attrs: List<String>?,
    @SerializedName("rating") val rating: Float?,
    @SerializedName("new_dish") val newDish: Boolean,
    @SerializedName("promotion_title") val promotionTitle: String?,
    @SerializedName("label_light") val labelLight: Boolean,
    @SerializedName("description") val description: String?,
    @SerializedName("description_v2") val descriptionV2: String?,
    @SerializedName("priority_score") val priorityScore: Double?,
    @SerializedName("delivery_from") val deliveryFrom: Date?,
    @SerializedName("out_of_stock") val outOfStock: List<Int>?,
    @SerializedName("comment_allowed") val commentAllowed: Boolean,
    @SerializedName("modifier_groups") val modifierGroups: List<GroupEntity>?,
    @SerializedName("modifier_items") val modifierItems: List<ItemEntity>?,
    @SerializedName("tag_ids") val tagIds: List<Int>?,
    @SerializedName("kitchen_comments") val comments: List<KitchenCommentEntity>?,
    @SerializedName("best_comment_rate") val bestCommentRate: Float?,
    @SerializedName("options") val options: List<OptionEntity>?,
    @SerializedName("category_ids") val categoryIds: List<Int>?
) {
    // Nutrition values and their totals stay as the strings sent, so any arithmetic on them needs
    // parsing first; every field is nullable.
    data class NutritionEntity(
        @SerializedName("energy") val energy: String?,
        @SerializedName("proteins") val proteins: String?,
        @SerializedName("fats") val fats: String?,
        @SerializedName("carbohydrates") val carbohydrates: String?,
        @SerializedName("energy_total") val energyTotal: String?,
        @SerializedName("proteins_total") val proteinsTotal: String?,
        @SerializedName("fats_total") val fatsTotal: String?,
        @SerializedName("carbohydrates_total") val carbohydratesTotal: String?,
        @SerializedName("weight") val weight: String?
    )

    // An option refers to a product by productId; productPrice is required, while name, weight,
    // count and nutrition may be missing.
    data class OptionEntity(
        @SerializedName("product_id") val productId: Int,
        @SerializedName("product_name") val productName: String?,
        @SerializedName("product_price") val productPrice: Double,
        @SerializedName("product_weight") val productWeight: String?,
        @SerializedName("product_count") val productCount: Int?,
        @SerializedName("nutrition") val nutrition: NutritionEntity?
    )

    // A modifier group: product_min, product_max and free_count are required Ints, option_min and
    // option_max may be null, and gap_min and gap_max arrive as strings.
    data class GroupEntity(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("products_count") val productsCount: Int,
        @SerializedName("product_min") val productMin: Int,
        @SerializedName("product_max") val productMax: Int,
        @SerializedName("plural") val plural: String?,
        @SerializedName("free_count") val freeCount: Int,
        @SerializedName("visual_type") val visualType: String?,
        @SerializedName("extended_modification") val extendedModification: Boolean,
        @SerializedName("pizza_modification") val pizzaModification: Boolean,
        @SerializedName("option_min") val optionMin: Int?,
        @SerializedName("option_max") val optionMax: Int?,
        @SerializedName("gap_min") val gapMin: String?,
        @SerializedName("gap_max") val gapMax: String?
    )

    // A modifier item holds much the same data as DishEntity under product_-prefixed keys, for
    // example product_name for name and product_count for count. Some keys differ further:
    // comment_allowed there is product_comment here, and new_dish is is_new_dish. Unlike
    // DishEntity, oldPrice is a Double here.
    data class ItemEntity(
        @SerializedName("product_id") val productId: Int,
        @SerializedName("product_name") val productName: String?,
        @SerializedName("image_id") val imageId: String?,
        @SerializedName("has_alt_image") val hasAltImage: Boolean,
        @SerializedName("product_weight") val productWeight: String?,
        @SerializedName("product_unit") val productUnit: String?,
        @SerializedName("tax_rate") val taxRate: Int?,
        @SerializedName("tax_label") val taxLabel: String?,
        @SerializedName("old_price") val oldPrice: Double?,
        @SerializedName("has_discount") val hasDiscount: Boolean,
        @SerializedName("product_price") val productPrice: Double,
        @SerializedName("apply_discount") val applyDiscount: Boolean,
        @SerializedName("promotion_id") val promotionId: Int?,
        @SerializedName("discounted_price") val discountedPrice: Double?,
        @SerializedName("discount_label") val discountLabel: String?,
        @SerializedName("product_count") val productCount: Int?,
        @SerializedName("available_count") val availableCount: Int?,
        @SerializedName("promotion_image_id") val promotionImageId: String?,
        @SerializedName("promotion_description") val promotionDescription: String?,
        @SerializedName("product_attrs") val productAttrs: List<String>?,
        @SerializedName("product_rating") val productRating: Float?,
        @SerializedName("is_new_dish") val isNewDish: Boolean,
        @SerializedName("promotion_title") val promotionTitle: String?,
        @SerializedName("label_light") val labelLight: Boolean,
        @SerializedName("product_description") val productDescription: String?,
        @SerializedName("product_description_v2") val productDescriptionV2: String?,
        @SerializedName("priority_score") val priorityScore: Double?,
        @SerializedName("delivery_from") val deliveryFrom: Date?,
        @SerializedName("out_of_stock") val outOfStock: List<Int>?,
        @SerializedName("product_comment") val productComment: Boolean,
        @SerializedName("kitchen_comments") val comments: List<KitchenCommentEntity>?,
        @SerializedName("best_comment_rate") val bestCommentRate: Float?,
        @SerializedName("group_id") val groupId: Int,
        @SerializedName("is_24h") val is24h: Boolean?
    )
}
