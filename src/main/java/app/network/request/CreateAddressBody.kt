/*
 * Gson request body with a city id and a free-text address, both required.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

class CreateAddressBody (
    @SerializedName("city_id")
    val cityId: Int,
    @SerializedName("address")
    val address: String
)
