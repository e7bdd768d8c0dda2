/*
 * Maps SectionEntity records to Category models. With dishes supplied, it builds CategoryWithItems
 * by grouping dishes under the sections whose ids they list. Dish conversion goes through the
 * injected DishMapper's mapDishes extension, reached via with(dishMapper).
 */
package app.mapper

import app.cart.DishEntity
import app.cart.SectionEntity
import app.delivery.Category
import app.delivery.CategoryWithItems

class SectionMapper(
    private val dishMapper: DishMapper
) {

    /**
     * A missing parent becomes 0 and a missing sort flag false.
     */
    fun mapSection(entity: SectionEntity): Category =
        Category(
            id = entity.id,
            parentId = entity.parentId ?: 0,
            title = entity.title,
            photo = entity.photo,
            description = entity.description,
            isSortOrderAsRating = entity.isSortOrderAsRating == true
        )

    fun mapSectionWithDishes(
        entity: SectionEntity,
        data: List<DishEntity>?
    ): CategoryWithItems =
        CategoryWithItems(
            id = entity.id,
            parentId = entity.parentId ?: 0,
            title = entity.title,
            isSortOrderAsRating = entity.isSortOrderAsRating == true,
            items = with(dishMapper) { data.mapDishes() }
        )

    /**
     * A dish joins every section whose id appears in its categoryIds: ids [3, 7] put it in
     * sections 3 and 7. Dishes with null categoryIds, and a null dish list, match nothing.
     */
    private fun filterByCategory(data: List<DishEntity>?, id: Int): List<DishEntity> =
        data?.filter { dish -> dish.categoryIds?.any { categoryId -> categoryId == id } == true }
            ?: emptyList()

    fun List<SectionEntity>?.mapSections(): List<Category> {
        return this?.map(::mapSection) ?: emptyList()
    }

    /**
     * Sections with no matching dishes are left out, and a null section list gives an empty list.
     */
    fun List<SectionEntity>?.mapSectionsWithDishes(data : List<DishEntity>?) : List<CategoryWithItems> {
        return this?.mapNotNull { section ->
            val sectionData = filterByCategory(data, section.id)

            if (sectionData.isEmpty()) {
                null
            } else {
                mapSectionWithDishes(section, sectionData)
            }
        } ?: emptyList()
    }
}
