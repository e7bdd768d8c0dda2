/*
 * Gson model of a courier tracking snapshot: a required server time as a Long and two nullable
 * lists of positions, one for the courier and one for the order.
 */
package app.cart

import com.google.gson.annotations.SerializedName

/**
 * Where the courier is and the stops of the order, shaped after app.delivery.CourierRoute.
 */
data class DriverInfo(
    @SerializedName("server_time") val serverTime: Long,
    @SerializedName("courier_locations") val courierLocations: List<LocationEntity>?,
    @SerializedName("order_locations") val orderLocations: List<LocationEntity>?,
    @SerializedName("routing_url") val routingUrl: String?,
    @SerializedName("vehicle_type") val vehicleType: String?
) {
    /**
     * One position; longitude comes before latitude in the constructor, so positional calls must
     * keep that order, and accuracy, time and isComplete may be null.
     */
    data class LocationEntity(
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("accuracy") val accuracy: Float?,
        @SerializedName("time") val time: Long?,
        @SerializedName("is_complete") val isComplete: Boolean?
    )
}
