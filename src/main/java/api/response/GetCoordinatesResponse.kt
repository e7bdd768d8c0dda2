/*
 * Holds a geocoding reply: a success flag, nullable coordinates and error text.
 */
package api.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON "longitude" key goes to lng and "latitude" goes to lat.
 */
data class GetCoordinatesResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("longitude")
    val lng: Double?,
    @SerializedName("latitude")
    val lat: Double?,
    @SerializedName("error")
    val error: String?
)
