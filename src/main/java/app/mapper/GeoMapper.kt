package app.mapper

import api.response.PriceTimeResponse
import app.cart.GeoAddressEntity
import app.delivery.Address
import app.delivery.PriceTime

class GeoMapper {
    fun toDomain(entity: GeoAddressEntity, lat: Double? = null, lng: Double? = null): Address {
        val flat = entity.flat
        // Matches the value of PRIVATE_HOUSE_TRANSFORMED. Such an address gets no apartment, and
        // toEntity writes the marker back.
        val isPrivateHouse = flat == "ч/д"
        // Explicit lat/lng win. Otherwise a stored coordinate of null or 0.0 counts as unknown and
        // becomes NaN. A null street throws NullPointerException.
        return Address(
            id = entity.addressId,
            cityId = entity.cityId,
            city = entity.city,
            street = entity.street!!,
            house = entity.house,
            latitude = lat ?: entity.lat.takeIf { it != 0.0 } ?: Double.NaN,
            longitude = lng ?: entity.lon.takeIf { it != 0.0 } ?: Double.NaN,
            entrance = entity.entrance,
            floor = entity.floor,
            apartment = if (isPrivateHouse) null else flat,
            isPrivateHouse = isPrivateHouse,
            intercom = entity.domofon,
            comment = entity.comment,
            stock = entity.price?.mapStock(),
        )
    }

    fun toEntityPart(domain: Address.AddressDetails) = GeoAddressEntity.AddressDetails(
        name = domain.name,
        tag = domain.tag,
        code = domain.code,
        value = domain.value,
        extra = domain.extra
    )

    companion object {
        // Value stored in the flat field to mark a private house
        private const val PRIVATE_HOUSE_TRANSFORMED = "ч/д"
    }

    fun toEntity(domain: Address?): GeoAddressEntity? {
        if (domain == null) {
            return null
        }

        return GeoAddressEntity(
            addressId = domain.id,
            cityId = domain.cityId,
            city = domain.city,
            street = domain.street!!,
            house = domain.house,
            entrance = domain.entrance,
            floor = domain.floor,
            flat = if (domain.isPrivateHouse) PRIVATE_HOUSE_TRANSFORMED else domain.apartment,
            comment = domain.comment,
            domofon = domain.intercom,
            lat = if (domain.latitude.isNaN()) null else domain.latitude,
            lon = if (domain.longitude.isNaN()) null else domain.longitude,
        )
    }

    fun toDomainList(list: List<GeoAddressEntity>?): List<Address> {
        // Coordinates come only from each entity, and a null list gives an empty list.
        return list?.map { toDomain(it) } ?: emptyList()
    }

    fun PriceTimeResponse?.mapStock(): PriceTime? {
        if (this == null) {
            return null
        }

        // A missing minimum amount becomes an order sum of 0.
        return PriceTime(
            price = this.price,
            minutes = minutes,
            orderSum = minimumAmount ?: 0f
        )
    }
}
