package app.store

import app.cart.StoreEntity

class StoreMapper {

    fun toEntities(models: List<Store>): List<StoreEntity> = models.map { toEntity(it) }

    fun toEntity(model: Store): StoreEntity {
        // rating is not a StoreEntity constructor argument, so it is assigned in apply after
        // construction.
        return StoreEntity(
            id = model.id,
            latitude = model.latitude,
            longitude = model.longitude,
            address = model.address,
            name = model.name,
            open = model.open,
            favorite = model.favorite,
            pickup = model.pickup,
            minOrder = model.minOrder,
            deliveryTime = model.deliveryTime,
            tags = model.tags,
            schedule = model.schedule,
            verified = model.verified,
            promoted = model.promoted
        ).apply { rating = model.rating }
    }

    /**
     * A null list maps to an empty list, so callers never get null.
     */
    fun toStores(list: List<StoreEntity>?): List<Store> {
        if (list == null) {
            return emptyList()
        }
        return list.map { toStore(it) }
    }

    fun toStore(entity: StoreEntity): Store {
        // verified and promoted may be null on the entity; null maps to false.
        return Store(
            id = entity.id,
            latitude = entity.latitude,
            longitude = entity.longitude,
            address = entity.address,
            name = entity.name,
            open = entity.open,
            favorite = entity.favorite,
            pickup = entity.pickup,
            minOrder = entity.minOrder,
            deliveryTime = entity.deliveryTime,
            tags = entity.tags,
            schedule = entity.schedule,
            rating = entity.rating,
            verified = entity.verified ?: false,
            promoted = entity.promoted ?: false
        )
    }
}
