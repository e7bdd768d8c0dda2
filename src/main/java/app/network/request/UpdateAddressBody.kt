/*
 * Gson request body with a required city id and address, plus optional latitude and longitude.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

class UpdateAddressBody (
    @SerializedName("city_id")
    val cityId: Int,
    @SerializedName("address")
    val address: String,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?
)
