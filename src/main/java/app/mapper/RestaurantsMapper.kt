/*
 * Converts department entities into Department domain objects, filling in defaults for nullable
 * fields and passing work times to the injected WorkTimeMapper.
 */
package app.mapper

import app.cart.DepartmentEntity
import app.delivery.Department

class RestaurantsMapper(private val workTimeMapper: WorkTimeMapper) {
    /**
     * A null list and an empty list both produce an empty list.
     */
    fun mapList(items: List<DepartmentEntity>?): List<Department> {
        if (items == null) {
            return emptyList()
        }

        return items.map { mapEntity(it) }
    }

    /**
     * The arguments are positional, so their order must match the Department constructor. Null
     * tags become an empty list, null isMini and isFullDay become false, and null work times
     * become an empty list through WorkTimeMapper.
     */
    fun mapEntity(entity: DepartmentEntity): Department {
        return Department(
            entity.id,
            entity.cityId,
            entity.lat,
            entity.lng,
            entity.addressString,
            entity.name,
            entity.isSelf,
            entity.isSelfCar,
            entity.isRestaurant,
            entity.selfDiscount,
            entity.restaurantDiscount,
            entity.tags ?: listOf(),
            workTimeMapper.mapList(entity.workTimes),
            entity.isMini ?: false,
            entity.isFullDay ?: false,
        )
    }
}
