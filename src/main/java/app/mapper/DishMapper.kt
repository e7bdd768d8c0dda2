/*
 * Converts cart-side dish data into the delivery CategoryItem model and its nested option,
 * modifier-group and modifier-item types. mapDish is the hub. It maps options through mapOption
 * and mapNutrition, and modifier groups through mapGroups and mapGroup, which pull their items
 * from a shared flat item list via mapItem. Comments go through the injected CommentMapper.
 * mapDishes and mapCategories are extension functions declared inside the class, so callers must
 * be in the mapper's scope, for example with(dishMapper). mapCategory feeds each sale's products
 * back through mapDishes.
 */
package app.mapper

import app.cart.DishEntity
import app.cart.SalesCategoryEntity
import app.delivery.CategoryItem
import app.delivery.SalesCategory

class DishMapper(private val kitchenCommentEntityMapper: CommentMapper) {

    /**
     * Null nutrition stays null, and inside a present one each missing value becomes empty. The
     * arguments are positional, so their order must match ProductFilterDto's constructor.
     */
    private fun mapNutrition(productNutrition: DishEntity.NutritionEntity?): CategoryItem.ProductFilterDto? =
        productNutrition?.let {
            CategoryItem.ProductFilterDto(
                it.energy.orEmpty(),
                it.proteins.orEmpty(),
                it.fats.orEmpty(),
                it.carbohydrates.orEmpty(),
                it.energyTotal.orEmpty(),
                it.proteinsTotal.orEmpty(),
                it.fatsTotal.orEmpty(),
                it.carbohydratesTotal.orEmpty(),
                it.weight.orEmpty()
            )
        }

    /**
     * The title is lowercased, so "Hot Deals" becomes "hot deals", and a sale without products
     * gets an empty item list.
     */
    private fun mapCategory(sale: SalesCategoryEntity): SalesCategory =
        SalesCategory(
            sale.products?.mapDishes() ?: emptyList(),
            sale.title.lowercase()
        )

    /**
     * The arguments are positional, so reordering them or the CategoryItem constructor silently
     * shifts values between fields of the same type. Null options stay null rather than becoming
     * empty, and comments are converted by the injected CommentMapper.
     */
    fun mapDish(entity: DishEntity): CategoryItem =
        with(entity) {
            // A missing rating becomes -1f and a missing priorityScore becomes 0.0. Out-of-stock
            // is true only when that list is present and non-empty. The first category id is the
            // dish's category.
            CategoryItem(
                id,
                sortOrder,
                name,
                images.orEmpty(),
                altImage,
                weight.orEmpty(),
                unit.orEmpty(),
                taxRate,
                taxAmount,
                oldPrice,
                basePrice,
                hasDiscount,
                price,
                applyDiscount,
                promotionId,
                discountedPrice,
                discountLabel,
                count,
                availableCount,
                promotionImageId,
                promotionDescription,
                attrs,
                rating ?: -1f,
                newDish,
                promotionTitle,
                labelLight,
                description,
                descriptionV2,
                priorityScore ?: 0.0,
                deliveryFrom,
                outOfStock?.isNotEmpty() == true,
                commentAllowed,
                mapGroups(modifierGroups, modifierItems),
                tagIds,
                kitchenCommentEntityMapper.mapComments(comments),
                bestCommentRate,
                options?.map { mapOption(it) },
                categoryIds?.firstOrNull() ?: 0
            )
        }

    private fun mapOption(optionDto: DishEntity.OptionEntity): CategoryItem.ProductRangeDto =
        with(optionDto) {
            CategoryItem.ProductRangeDto(
                productId = productId,
                productName = productName,
                productPrice = productPrice,
                productWeight = productWeight,
                productCount = productCount,
                nutrition = mapNutrition(nutrition)
            )
        }

    /**
     * Returns no groups at all when either list is null or empty, so groups sent without any items
     * are dropped rather than mapped as empty groups.
     */
    private fun mapGroups(
        modifierGroups: List<DishEntity.GroupEntity>?,
        modifierSamples: List<DishEntity.ItemEntity>?
    ): List<CategoryItem.ProductSectionDto> =
        if (modifierGroups.isNullOrEmpty() || modifierSamples.isNullOrEmpty()) {
            emptyList()
        } else {
            // Every group receives the whole item list and picks its own items out of it in
            // mapGroup.
            modifierGroups.map { group ->
                mapGroup(group, modifierSamples)
            }
        }

    /**
     * Missing image, weight and unit become empty, a missing rating becomes -1f and a missing
     * priority score becomes 0.0. is24h is true only when it is explicitly true.
     */
    fun mapItem(entity: DishEntity.ItemEntity): CategoryItem.ProductItemDto =
        with(entity) {
            CategoryItem.ProductItemDto(
                productId = productId,
                productName = productName,
                imageId = imageId.orEmpty(),
                hasAltImage = hasAltImage,
                productWeight = productWeight.orEmpty(),
                productUnit = productUnit.orEmpty(),
                taxRate = taxRate,
                taxLabel = taxLabel,
                oldPrice = oldPrice,
                hasDiscount = hasDiscount,
                productPrice = productPrice,
                applyDiscount = applyDiscount,
                promotionId = promotionId,
                discountedPrice = discountedPrice,
                discountLabel = discountLabel,
                productCount = productCount,
                availableCount = availableCount,
                promotionImageId = promotionImageId,
                promotionDescription = promotionDescription,
                productAttrs = productAttrs,
                productRating = productRating ?: -1f,
                isNewDish = isNewDish,
                promotionTitle = promotionTitle,
                labelLight = labelLight,
                productDescription = productDescription,
                productDescriptionV2 = productDescriptionV2,
                priorityScore = priorityScore ?: 0.0,
                deliveryFrom = deliveryFrom,
                isOutOfStock = outOfStock?.isNotEmpty() == true,
                productComment = productComment,
                comments = kitchenCommentEntityMapper.mapComments(comments),
                bestCommentRate = bestCommentRate,
                reviewCount = groupId,
                is24h = is24h == true
            )
        }

    /**
     * Items are matched by groupId against this group's id: with items in groups 1, 1 and 2, group
     * 1 gets the first two. Items whose groupId matches no group appear nowhere. Each call maps
     * its matching items afresh. Missing option bounds become 0.
     */
    fun mapGroup(
        entity: DishEntity.GroupEntity,
        itemEntities: List<DishEntity.ItemEntity>
    ): CategoryItem.ProductSectionDto =
        with(entity) {
            CategoryItem.ProductSectionDto(
                id = id,
                name = name,
                productsCount = productsCount,
                productMin = productMin,
                productMax = productMax,
                plural = plural,
                freeCount = freeCount,
                visualType = CategoryItem.ModifierVisualType.fromValue(visualType),
                extendedModification = extendedModification,
                pizzaModification = pizzaModification,
                products = itemEntities
                    .filter { it.groupId == entity.id }
                    .map { mapItem(it) },
                optionMin = optionMin ?: 0,
                optionMax = optionMax ?: 0,
                gapMin = gapMin.orEmpty(),
                gapMax = gapMax.orEmpty()
            )
        }

    /**
     * A null receiver gives an empty list, and each dish goes through mapDish in order.
     */
    fun List<DishEntity>?.mapDishes(): List<CategoryItem> {
        return this?.map { mapDish(it) }.orEmpty()
    }

    /**
     * Unlike mapDishes, a null receiver returns null, not an empty list.
     */
    fun List<SalesCategoryEntity>?.mapCategories(): List<SalesCategory>? {
        return this?.map { mapCategory(it) }
    }
}
