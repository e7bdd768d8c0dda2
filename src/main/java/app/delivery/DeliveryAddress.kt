/*
 * Models one delivery destination tagged by a DeliveryType, carrying coordinates, an optional
 * Address, price-time info and department work times. A secondary constructor builds an ADDRESS
 * entry straight from an Address. Equality and hashing are hand-written so that lat, lng,
 * deliveryInfo and departmentWorkTime do not count. The selected, active and enabled flags live in
 * the class body, outside the primary constructor, so they take no part in equality either.
 */
package app.delivery

import android.annotation.SuppressLint
import java.io.Serializable

data class DeliveryAddress(
    val orderType: OrderType.DeliveryType,
    val type: DeliveryType,
    val cityId: Int,
    val addressId: Int?,
    val departmentId: Int?,
    val title: String,
    var lat: Double,
    var lng: Double,
    var address: Address?,
    var deliveryInfo: PriceTime?,
    var departmentWorkTime: List<WorkTime>?
) : Serializable {
    enum class DeliveryType {
        ADDRESS,
        MAP,
        DEPARTMENT,
        HANDS
    }

    /**
     * These are body properties, so copy() resets them to these defaults.
     */
    var selected: Boolean = false
    var active: Boolean = true
    var enabled: Boolean = true

    @SuppressLint("DefaultLocale")
    constructor(
        cityId: Int,
        address: Address
    ) : this(OrderType.DeliveryType.DELIVERY, DeliveryType.ADDRESS, cityId, address.addressId, null, address.streetLine, address.latitude, address.longitude, address, null, null)

    override fun equals(other: Any?): Boolean {
        return (other is DeliveryAddress) &&
               orderType == other.orderType &&
               type == other.type &&
               cityId == other.cityId &&
               addressId == other.addressId &&
               departmentId == other.departmentId &&
               title == other.title &&
               address == other.address
    }

    /**
     * Leaves out orderType, which equals checks, so objects that are equal still hash alike.
     */
    override fun hashCode(): Int {
        var result: Int = type.hashCode()
        result = 31 * result + cityId
        result = 31 * result + (addressId ?: 0)
        result = 31 * result + (departmentId ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    companion object
}
