/*
 * Builds DeliveryAddressModel values for three address kinds: a saved address, a point picked on
 * the map and a pickup department.
 */
package app.mapping2

import app.catalog.DeliveryAddressModel
import app.catalog.DeliveryAddressModel.AddressType
import app.delivery.Address
import app.delivery.Department

class AddressMapper {

    /**
     * A missing cityId falls back to 1. The subtitle comes from detailsText, and the source
     * Address is kept on the model.
     */
    fun toAddress(geoAddress: Address): DeliveryAddressModel {
        return DeliveryAddressModel(
            geoAddress.cityId ?: 1,
            geoAddress.addressId,
            null,
            addressType = AddressType.ADDRESS,
            addressTitle = geoAddress.streetLine,
            addressSubtitle = geoAddress.detailsText,
            lat = geoAddress.latitude,
            lng = geoAddress.longitude,
            address = geoAddress
        )
    }

    /**
     * Same as toAddress except for the MAP type and a subtitle that is the city name, or an empty
     * string when the city is null.
     */
    fun toMapAddress(geoAddress: Address): DeliveryAddressModel {
        return DeliveryAddressModel(
            geoAddress.cityId ?: 1,
            geoAddress.addressId,
            null,
            addressType = AddressType.MAP,
            addressTitle = geoAddress.streetLine,
            addressSubtitle = geoAddress.city ?: "",
            lat = geoAddress.latitude,
            lng = geoAddress.longitude,
            address = geoAddress
        )
    }

    /**
     * Departments carry their id in the third slot, with no addressId and no source Address.
     */
    fun toDepartment(dep: Department, city: String?): DeliveryAddressModel {
        return DeliveryAddressModel(
            dep.cityId,
            null,
            dep.id,
            AddressType.DEPARTMENT,
            dep.addressString,
            city.orEmpty(),
            dep.lat,
            dep.lng,
            address = null
        )
    }
}
