/*
 * Gson model of a department in a list, with lat and lng read as doubles. Gson fills fields by
 * reflection rather than through the constructor, so a missing key leaves a non-null Boolean false
 * and an Int 0 instead of failing. Tags and work times may be null.
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class DepartmentEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("address_string") val addressString: String,
    @SerializedName("name") val name: String,
    @SerializedName("is_self") val isSelf: Boolean,
    @SerializedName("is_self_car") val isSelfCar: Boolean,
    @SerializedName("is_restaurant") val isRestaurant: Boolean,
    @SerializedName("self_discount") val selfDiscount: Int,
    @SerializedName("restaurant_discount") val restaurantDiscount: Int,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("work_times") val workTimes: List<WorkTimeEntity>?,
    @SerializedName("is_mini") val isMini: Boolean,
    @SerializedName("is_full_day") val isFullDay: Boolean
)
