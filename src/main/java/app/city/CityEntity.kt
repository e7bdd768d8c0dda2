package app.city

import app.cart.RestaurantEntity
import app.delivery.WorkTime

/**
 * A row of the cities table; departments are kept apart, in the stores table.
 */
data class CityEntity(
    val id: Int,
    val name: String?,
    val subs: List<String>?,
    val strings: HashMap<String, String>?,
    val phonesHotline: List<String>?,
    val deliveryMap: String?,
    val deliveryMapNight: String?,
    val minimumAmount: Int,
    val workTime: List<WorkTime>?,
    val lat: Double,
    val lng: Double,
    val subcities: List<RestaurantEntity.SubcityEntity>?,
    val freeDeliverySum: Double?,
    val hasDelivery: Boolean
)
