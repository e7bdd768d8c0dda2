/*
 * Holds one department's location, service flags, discounts and working hours, with hours kept
 * both as display strings and as WorkTime values.
 */
package app.delivery

data class Department(
    val id: Int,
    val cityId: Int,
    val lat: Double,
    val lng: Double,
    val addressString: String,
    val name: String,
    val isSelf: Boolean,
    val isSelfCar: Boolean,
    val isRestaurant: Boolean,
    val selfDiscount: Int,
    val restaurantDiscount: Int,
    val workTime: List<String>,
    val workTimeRaw: List<WorkTime>,
    val isMini: Boolean,
    val isFullDay: Boolean
)
