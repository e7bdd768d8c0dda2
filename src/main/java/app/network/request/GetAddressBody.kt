/*
 * Gson request body with required coordinates plus an optional city id and an optional
 * estimate_price flag.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class GetAddressBody(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("city_id")
    val cityId: Int?,
    @SerializedName("estimate_price")
    val estimatePrice: Boolean?
)
