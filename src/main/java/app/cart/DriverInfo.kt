package app.cart

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DriverInfo(
    @SerializedName("time_from") val timeFrom: Date?,
    @SerializedName("route") val route: List<LocationEntity>?,
    @SerializedName("polygon") val polygon: List<LocationEntity>?,
    @SerializedName("driver") val driver: String?,
    @SerializedName("vehicle_type") val vehicleType: String?
) {
    data class LocationEntity(
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("delivery_at") val deliveryAt: Date?,
        @SerializedName("title") val title: String?,
        @SerializedName("in_office") val inOffice: Boolean?
    )
}
