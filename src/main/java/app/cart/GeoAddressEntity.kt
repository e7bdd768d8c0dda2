/*
 * Holds a delivery address as Gson maps it to and from JSON, along with the success, error and
 * price fields that a server reply may add. The short constructor builds the address alone.
 */
package app.cart

import api.response.PriceTimeResponse
import com.google.gson.annotations.SerializedName

/**
 * Some JSON keys differ from the property names: "domofon" fills intercom and "lon" fills lng.
 * Renaming a property keeps the wire format, but changing a key string does not.
 */
data class GeoAddressEntity(
    @SerializedName("id") var id: Int?,
    @SerializedName("city_id") var cityId: Int?,
    @SerializedName("city") var city: String?,
    @SerializedName("street") var street: String?,
    @SerializedName("house") var house: String?,
    @SerializedName("entrance") var entrance: String?,
    @SerializedName("floor") var floor: String?,
    @SerializedName("flat") var flat: String?,
    @SerializedName("domofon") var intercom: String?,
    @SerializedName("comment") var comment: String?,
    @SerializedName("lat") var lat: Double?,
    @SerializedName("lon") var lng: Double?,
    @SerializedName("success") val success: Boolean?,
    @SerializedName("error") val error: String?,
    @SerializedName("price") val priceTime: PriceTimeResponse?
) {

    /**
     * Sets success, error and priceTime to null. Those three are val, so an instance built here
     * can never gain them.
     */
    constructor(
        id: Int?,
        cityId: Int?,
        city: String?,
        street: String?,
        house: String?,
        entrance: String?,
        floor: String?,
        flat: String?,
        intercom: String?,
        comment: String?,
        lat: Double?,
        lng: Double?
    ) : this(
        id,
        cityId,
        city,
        street,
        house,
        entrance,
        floor,
        flat,
        intercom,
        comment,
        lat,
        lng,
        null,
        null,
        null
    )

    /**
     * Holds only the flat, entrance, floor, intercom and comment parts. Its fields are private and
     * have no getters, so only Gson reflection reads or writes them.
     */
    class AddressDetails(
        @SerializedName("flat") private val flat: String?,
        @SerializedName("entrance") private val entrance: String?,
        @SerializedName("floor") private val floor: String?,
        @SerializedName("domofon") private val intercom: String?,
        @SerializedName("comment") private val comment: String?
    )

}
