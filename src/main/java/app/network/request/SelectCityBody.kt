/*
 * Gson request body carrying a mutable city id under city_id.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class SelectCityBody(
    @SerializedName("city_id")
    var cityId: Int
)
