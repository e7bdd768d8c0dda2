/*
 * Gson model of a city as the server sends it. CityMapper stores it as a cities table row and
 * rebuilds it from that row. On the way back, departments come back null, a null stored name
 * becomes an empty string, and string entries with null values are dropped, e.g. {a: x, b: null}
 * returns as {a: x}.
 */
package app.cart

import com.google.gson.annotations.SerializedName

/**
 * A city with its departments, shaped after app.delivery.City and the cities table.
 */
data class RestaurantEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("subs") val subs: List<String>?,
    @SerializedName("strings") val strings: HashMap<String, String?>?,
    @SerializedName("phones_hotline") val phonesHotline: List<String>?,
    @SerializedName("departments") val departments: List<DepartmentEntity>?,
    @SerializedName("delivery_map") val deliveryMap: String?,
    @SerializedName("delivery_map_night") val deliveryMapNight: String?,
    @SerializedName("minimum_amount") val minimumAmount: Int,
    @SerializedName("work_time") val workTime: List<WorkTimeEntity>?,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("subcities") val subcities: List<SubcityEntity>?,
    @SerializedName("free_delivery_sum") val freeDeliverySum: Double?,
    @SerializedName("has_delivery") val hasDelivery: Boolean
) {
    /**
     * CityConverter stores this through Gson, which honors SerializedName, so the stored JSON
     * keeps the lat and lng keys rather than the Kotlin names.
     */
    data class SubcityEntity(
        @SerializedName("name") val name: String,
        @SerializedName("lat") val latitude: Double,
        @SerializedName("lng") val longitude: Double
    )
}
