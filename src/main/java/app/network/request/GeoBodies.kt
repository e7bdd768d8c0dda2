/*
 * Gson bodies for two address calls. One sends a city id, a query and an optional lat/lon pair;
 * the other sends a city id and an address.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class GetSuggestionsBody(
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("query") val query: String,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lon") val lon: Double?
)

data class GetCoordinatesBody(@SerializedName("city_id") val cityId: Int, @SerializedName("address") val address: String)
