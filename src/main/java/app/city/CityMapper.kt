package app.city

import app.cart.RestaurantEntity
import app.cart.WorkTimeEntity
import app.delivery.WorkTime

/**
 * Between the cities the server sends and the rows of the cities table. Departments are not part
 * of the row, so a city read back has none.
 */
class CityMapper {
    fun toRestaurant(entity: CityEntity): RestaurantEntity = with(entity) {
        RestaurantEntity(
            id, name.orEmpty(), subs, strings?.let { HashMap<String, String?>(it) }, phonesHotline, null, deliveryMap, deliveryMapNight,
            minimumAmount, workTime?.map { WorkTimeEntity(it.dayOfWeek, it.isFullDay, it.start, it.end) }, lat, lng, subcities,
            freeDeliverySum, hasDelivery
        )
    }

    fun toRestaurants(entities: List<CityEntity>): List<RestaurantEntity> = entities.map(::toRestaurant)

    fun toEntities(list: List<RestaurantEntity>): List<CityEntity> = list.map {
        with(it) {
            CityEntity(
                id, name, subs, strings?.filterValues { v -> v != null }?.mapValuesTo(HashMap()) { e -> e.value!! }, phonesHotline,
                deliveryMap, deliveryMapNight, minimumAmount, workTime?.map { w -> WorkTime(w.dayOfWeek, w.isFullDay, w.start, w.end) },
                lat, lng, subcities, freeDeliverySum, hasDelivery
            )
        }
    }
}
