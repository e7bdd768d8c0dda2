/*
 * Turns catalog DTOs into CatalogItemModel values. toProductModel copies the product fields,
 * builds one modifier group per product section through toSectionModel and toItemModel, marks the
 * sections the matching cart item already has, and maps set contents through toRangeModel and
 * toFilterModel. The cart is only read, to decide which marks are selected. toProductEntity is a
 * separate conversion from a single modifier to the combo model.
 */
package app.mapping2

import app.catalog.Bonus
import app.catalog.CatalogItemModel
import app.catalog.CatalogItemModel.Modifier2
import app.delivery.Cart
import app.delivery.CategoryItem

class ProductMapper {

    fun mapProducts(products: List<CategoryItem>?, cart: Cart?): List<CatalogItemModel> {
        // Null and empty inputs both give an empty list. Otherwise the output keeps input order,
        // one model per product, all checked against the same cart.
        return if (products.isNullOrEmpty()) {
            emptyList()
        } else {
            products.map { product ->
                toProductModel(product, cart)
            }
        }
    }

    fun toProductModel(dto: CategoryItem, cart: Cart?): CatalogItemModel {
        val productId = dto.id
        val categoryId = dto.categoryId
        val photo = dto.photo
        val photos = dto.photos
        val title = dto.title
        val consist = dto.consist
        val info = dto.info
        val price = dto.price
        val priceBeforeDiscount = dto.priceBeforeDiscount
        val preference = dto.priorityScore
        val discountPercent = dto.discountPercent
        val hasChosenModifiers = dto.hasChosenModifiers
        val weight = dto.weight
        val description = dto.description
        val calories = dto.calories
        val proteins = dto.proteins
        val fats = dto.fats
        val carbohydrates = dto.carbohydrates
        val calories100 = dto.calories100
        val proteins100 = dto.proteins100
        val fats100 = dto.fats100
        val carbohydrates100 = dto.carbohydrates100
        // This is true as soon as the product has any section, even one whose products list is
        // empty.
        val hasModifiers = dto.productSections.isNotEmpty()
        val rating = dto.rating
        val countStep = dto.countStep
        val scoresCount = dto.scoresCount
        val goodScoresCount = dto.goodScoresCount
        val badScoresCount = dto.badScoresCount
        val normScoresCount = dto.normScoresCount
        // totalPrice starts equal to price; modifier prices are not added here.
        val totalPrice = dto.price
        val sortOrder = dto.sortOrder
        val isUsedInPromo = dto.applyDiscount
        // Builds one group per section, in DTO order. Each item inside uses its own productPrice,
        // not the product price.
        val modifiers2 = dto.productSections.map {
            toSectionModel(it, price)
        }.toMutableList()
        // A null productIds becomes an empty list, but a null ranges stays null.
        val productIds = dto.productIds.orEmpty()
        val filterMarks = buildMarks(dto, cart)
        val ranges = dto.ranges?.map { range -> toRangeModel(range) }

        return CatalogItemModel(
            productId,
            categoryId,
            photo,
            photos,
            title,
            consist,
            info,
            price,
            priceBeforeDiscount,
            preference,
            discountPercent,
            hasChosenModifiers,
            weight,
            description,
            calories,
            proteins,
            fats,
            carbohydrates,
            calories100,
            proteins100,
            fats100,
            carbohydrates100,
            hasModifiers,
            rating,
            countStep,
            scoresCount,
            goodScoresCount,
            badScoresCount,
            normScoresCount,
            totalPrice,
            sortOrder,
            isUsedInPromo,
            modifiers2,
            productIds,
            filterMarks,
            ranges
        )
    }

    /**
     * Maps the section's items, then, when emptyValue is set, prepends a synthetic no-choice item
     * so it shows first. Example: a section with emptyValue "None" where no product is default
     * gets the placeholder at index 0, marked selected. If any product is default, the placeholder
     * is still added but not selected.
     */
    private fun toSectionModel(dto: CategoryItem.ProductSectionDto, price: Double): CatalogItemModel.ModifierGroup {
        val modifiers = dto.products.map { toItemModel(it, it.productPrice) }.toMutableList()

        if (!dto.emptyValue.isNullOrEmpty()) {
            // Пустой вариант в начале списка; выбран, если ни один вариант не выбран по умолчанию
            val isEmptySelected = dto.products.none { it.isDefault }

            // The placeholder has id 0, no photos, zero price, blank text fields and sort order
            // -1. The section id goes into groupId, and isDefault is true whether or not the
            // placeholder starts selected.
            val emptyModel = Modifier2(
                0,
                0,
                photos = emptyList(),
                title = dto.emptyValue!!,
                "",
                "",
                0.0,
                0.0,
                0.0,
                false,
                0.0,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0.0f,
                0,
                0,
                0,
                0,
                0,
                0.0,
                -1,
                false,
                emptyList(),
                emptyList(),
                null,
                groupId = dto.id,
                isDefault = true,
                isSelected = isEmptySelected
            )

            // Inserted at index 0 after the real items are mapped, which shifts them by one.
            modifiers.add(0, emptyModel)
        }

        // The two derived flags come from the same limits that are passed alongside them.
        // productMax 3 with productMin 0 gives true and false, and productMax 1 with productMin 1
        // gives false and true.
        return CatalogItemModel.ModifierGroup(
            dto.id,
            dto.name,
            dto.sortOrder,
            dto.isComplement,
            dto.productMax > 1,
            dto.productMin > 0,
            dto.emptyValue,
            dto.visualType,
            dto.emptyPhoto,
            dto.conditionProductIds,
            modifiers = modifiers,
            maxModifierCount = dto.productMax,
            minModifierCount = dto.productMin,
            dto.errorHeader,
            dto.errorText,
        )
    }

    /**
     * Each item starts selected exactly when it is the default. Its only photo is imageId wrapped
     * in a list, it has no nested modifiers, and price is the productPrice that toSectionModel
     * passes in.
     */
    private fun toItemModel(dto: CategoryItem.ProductItemDto, price: Double): Modifier2 {
        return Modifier2(
            dto.productId,
            dto.categoryId,
            listOf(dto.imageId),
            dto.productName,
            dto.consist,
            dto.productDescription,
            price,
            dto.pricePer,
            dto.maxQuantity,
            dto.isCountable,
            dto.countStep,
            dto.productWeight,
            dto.calories,
            dto.proteins,
            dto.fats,
            dto.carbohydrates,
            dto.calories100,
            dto.proteins100,
            dto.fats100,
            dto.carbohydrates100,
            dto.productRating,
            dto.scoresCount,
            dto.goodScoresCount,
            dto.normScoresCount,
            dto.badScoresCount,
            dto.rating,
            dto.priorityScore,
            dto.sortOrder,
            dto.applyDiscount,
            dto.productAttrs,
            modifiers = emptyList(),
            dto.offerId,
            dto.reviewCount,
            isDefault = dto.isDefault,
            isSelected = dto.isDefault,
        )
    }


    /**
     * Returns one Bonus per product section, or an empty list when sections is null. The cart item
     * is the first one with the same id; with no cart or no such item, every mark is unselected.
     * Example: sections 5 and 7 with a cart comment of id 7 give false, true.
     */
    private fun buildMarks(productDto: CategoryItem, selectedProducts: Cart?): List<Bonus> {
        val mods = productDto.sections ?: return emptyList()

        val product = selectedProducts?.items?.find { product -> product.id == productDto.id }
        val modifiers = product?.comments.orEmpty()

        // A mark is selected when the cart item has a comment with the same id.
        return mods.map { modifier ->
            Bonus(
                modifier.id,
                modifier.title,
                modifiers.any { it.id == modifier.id },
            )
        }
    }

    /**
     * A null nutrition DTO stays null; otherwise its fields are copied one to one.
     */
    private fun toFilterModel(dto: CategoryItem.ProductFilterDto?): CatalogItemModel.Info? {
        return if (dto == null) null
        else CatalogItemModel.Info(
            dto.weight,
            dto.calories,
            dto.proteins,
            dto.fats,
            dto.carbohydrates,
            dto.calories100,
            dto.proteins100,
            dto.fats100,
            dto.carbohydrates100,
        )
    }

    private fun toRangeModel(dto: CategoryItem.ProductRangeDto): CatalogItemModel.SetProduct {
        return CatalogItemModel.SetProduct(
            dto.productId,
            dto.productName,
            dto.content,
            dto.photo,
            dto.consist,
            toFilterModel(dto.nutrition),
        )
    }

    /**
     * Copies a chosen modifier into the combo model, keeping its selection and group; the final
     * flag is always false.
     */
    fun toProductEntity(model: Modifier2): CatalogItemModel.ComboModifierModel {
        return CatalogItemModel.ComboModifierModel(
            model.id,
            model.photos,
            model.title,
            model.consist,
            model.price,
            model.description,
            model.score,
            model.weight,
            model.calories100,
            model.proteins100,
            model.fats100,
            model.carbohydrates100,
            model.tags,
            model.groupId,
            model.isSelected,
            false,
        )
    }
}
