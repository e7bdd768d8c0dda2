/*
 * Gson request body that describes delivery: a required type string, an optional city, address or
 * department, a show_catalog flag defaulting to false, and a check_stop string defaulting to null;
 * getType returns the type.
 */
package app.network.request

import app.cart.GeoAddressEntity
import com.google.gson.annotations.SerializedName

class DeliveryBody(
    @SerializedName("city_id")
    val cityId: Int?,
    @SerializedName("delivery_type",)
    val deliveryType: String,
    @SerializedName("delivery_address")
    val deliveryAddress: GeoAddressEntity?,
    @SerializedName("delivery_department_id")
    val deliveryDepartmentId: Int?,
    @SerializedName("show_catalog")
    val showCatalog: Boolean = false,
    @SerializedName("check_stop")
    val checkStop: String? = null
) {
    companion object DeliveryBodyFactory{
    }

    fun getType() = deliveryType
}
