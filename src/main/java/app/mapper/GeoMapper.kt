package app.mapper

import api.response.PriceTimeResponse
import app.cart.GeoAddressEntity
import app.delivery.Address
import app.delivery.PriceTime

class GeoMapper {
    /**
     * The lat and lng arguments take precedence. Otherwise a stored value that is non-zero and not
     * null is used, and anything else gives NaN: with lat = null and entity.lat = 0.0 the latitude
     * is NaN. A null street throws NullPointerException.
     */
    fun toDomain(entity: GeoAddressEntity, lat: Double? = null, lng: Double? = null): Address {
        val flat = entity.flat
        // A private house gets no apartment, and toEntity writes the marker back.
        val isPrivateHouse = flat == PRIVATE_HOUSE_TRANSFORMED
        return Address(
            addressId = entity.id,
            cityId = entity.cityId,
            city = entity.city,
            street = entity.street!!,
            house = entity.house,
            latitude = lat ?: entity.lat.takeIf { it != 0.0 } ?: Double.NaN,
            longitude = lng ?: entity.lng.takeIf { it != 0.0 } ?: Double.NaN,
            entrance = entity.entrance,
            floor = entity.floor,
            apartment = if (isPrivateHouse) null else flat,
            privateHouse = isPrivateHouse,
            intercom = entity.intercom,
            comment = entity.comment,
            location = entity.priceTime?.mapPriceTime(),
        )
    }

    /**
     * This builds only the detail fields and applies the same private-house marker rule as
     * toEntity.
     */
    fun toEntityPart(domain: Address) = GeoAddressEntity.AddressDetails(
        flat = if (domain.privateHouse) PRIVATE_HOUSE_TRANSFORMED else domain.apartment,
        entrance = domain.entrance,
        floor = domain.floor,
        intercom = domain.intercom,
        comment = domain.comment
    )

    companion object {
        // Value stored in the flat field to mark a private house
        private const val PRIVATE_HOUSE_TRANSFORMED = "ч/д"
    }

    fun mapAddressDetails(label: Address.Label) =
        GeoAddressEntity.AddressDetails(label.name, label.tag, label.code, label.value, label.extra)

    fun toEntity(domain: Address?): GeoAddressEntity? {
        if (domain == null) {
            return null
        }

        return GeoAddressEntity(
            id = domain.addressId,
            cityId = domain.cityId,
            city = domain.city,
            street = domain.street!!,
            house = domain.house,
            entrance = domain.entrance,
            floor = domain.floor,
            flat = if (domain.privateHouse) PRIVATE_HOUSE_TRANSFORMED else domain.apartment,
            intercom = domain.intercom,
            comment = domain.comment,
            lat = if (domain.latitude.isNaN()) null else domain.latitude,
            lng = if (domain.longitude.isNaN()) null else domain.longitude,
        )
    }

    /**
     * A null list gives an empty list. Coordinates come only from the entities, because no lat or
     * lng override is passed.
     */
    fun toDomainList(list: List<GeoAddressEntity>?): List<Address> {
        return list?.map { toDomain(it) } ?: emptyList()
    }

    fun PriceTimeResponse?.mapPriceTime(): PriceTime? {
        if (this == null) {
            return null
        }

        // A missing minimum amount becomes 0.
        return PriceTime(
            price = this.price,
            minutes = minutes,
            minimumAmount = minimumAmount ?: 0f
        )
    }
}
