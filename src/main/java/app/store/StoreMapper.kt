/*
 * Converts between Store and StoreEntity field by field, for single items and whole lists. toStore
 * reverses toEntity exactly, so a Store survives a round trip unchanged even though several fields
 * map to entity fields with other names.
 */
package app.store

import app.cart.DepartmentEntity as StoreEntity

class StoreMapper {

    /**
     * Keeps the input order; an empty list gives an empty list.
     */
    fun toEntities(models: List<Store>): List<StoreEntity> = models.map { toEntity(it) }

    /**
     * Renamed pairs are open to isSelf, favorite to isSelfCar, pickup to isRestaurant, minOrder to
     * selfDiscount, deliveryTime to restaurantDiscount, verified to isMini and promoted to
     * isFullDay. Changing any pair requires the same change in toStore.
     */
    fun toEntity(model: Store): StoreEntity {
        // rating carries the city id.
        return StoreEntity(
            id = model.id,
            cityId = model.rating,
            lat = model.latitude,
            lng = model.longitude,
            addressString = model.address,
            name = model.name,
            isSelf = model.open,
            isSelfCar = model.favorite,
            isRestaurant = model.pickup,
            selfDiscount = model.minOrder,
            restaurantDiscount = model.deliveryTime,
            tags = model.tags,
            workTimes = model.schedule,
            isMini = model.verified,
            isFullDay = model.promoted
        )
    }

    /**
     * A null input gives an empty list rather than null.
     */
    fun toStores(list: List<StoreEntity>?): List<Store> {
        if (list == null) {
            return emptyList()
        }
        return list.map { toStore(it) }
    }

    /**
     * Mirrors toEntity; for example, an entity with cityId 12 yields a Store whose rating is 12.
     */
    fun toStore(entity: StoreEntity): Store {
        return Store(
            id = entity.id,
            latitude = entity.lat,
            longitude = entity.lng,
            address = entity.addressString,
            name = entity.name,
            open = entity.isSelf,
            favorite = entity.isSelfCar,
            pickup = entity.isRestaurant,
            minOrder = entity.selfDiscount,
            deliveryTime = entity.restaurantDiscount,
            tags = entity.tags,
            schedule = entity.workTimes,
            rating = entity.cityId,
            verified = entity.isMini,
            promoted = entity.isFullDay
        )
    }
}
