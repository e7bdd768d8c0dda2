/*
 * Holds one delivery address with optional parts and builds display strings from whichever parts
 * are non-empty. Latitude and longitude default to NaN, meaning unset, until setCoordinates
 * assigns both.
 */
package app.delivery

import java.io.Serializable

data class Address(
	val addressId: Int? = null,
	val cityId: Int? = null,
	val city: String? = null,
	val street: String? = null,
	var house: String? = null,
	var latitude: Double = Double.NaN,
	var longitude: Double = Double.NaN,
	var entrance: String? = null,
	var floor: String? = null,
	var apartment: String? = null,
	var privateHouse: Boolean = false,
	var comment: String? = null,
	var intercom: String? = null,
	val location: PriceTime? = null
) : Serializable, Cloneable {

	/**
	 * Gives ", 12" for house "12", or an empty string when house is null or empty, so it can
	 * follow a street directly.
	 */
	val houseSuffix: String
		get() {
			val sb = StringBuilder()
			if (!house.isNullOrEmpty()) {
				sb.append(", ").append(house)
			}
			return sb.toString()
		}

	/**
	 * If apartment is empty but entrance is set, the result starts with a comma. For example,
	 * entrance "2" and floor "5" give ", 2й подъезд, 5 эт.".
	 */
	val detailsText: String
		get() {
			val sb = StringBuilder()
			if (!apartment.isNullOrEmpty()) {
				sb.append("кв. ").append(apartment)
			}
			if (!entrance.isNullOrEmpty()) {
				sb.append(", ").append(entrance).append("й подъезд")
			}
			if (!floor.isNullOrEmpty()) {
				sb.append(", ").append(floor).append(" эт.")
			}
			return sb.toString()
		}

	val streetLine: String
		get() {
			val sb = StringBuilder()
			if (!street.isNullOrEmpty()) {
				sb.append(street)
			}
			if (!house.isNullOrEmpty()) {
				sb.append(", ").append(house)
			}
			return sb.toString()
		}

	/**
	 * Unlike streetLine, this returns an empty string when street is missing even if house is set,
	 * where streetLine would give ", 12".
	 */
	val addressLine: String
		get() {
			return if (street.isNullOrEmpty()) "" else StringBuilder().apply {
				append(street)
				if (!house.isNullOrEmpty()) {
					append(", ").append(house)
				}
			}.toString()
		}

	val streetName: String
		get() {
			return if (street.isNullOrEmpty()) "" else StringBuilder().append(street).toString()
		}

	val hasCoordinates: Boolean
		get() = !latitude.isNaN() && !longitude.isNaN()

	/**
	 * True when privateHouse is set or when apartment equals the fixed marker string checked here.
	 */
	val isHouseOnly: Boolean
		get() = privateHouse || apartment == "ч/д"

	fun setCoordinates(latitude: Double, longitude: Double) {
		this.latitude = latitude
		this.longitude = longitude
	}

	/**
	 * Ignores addressId, cityId, city, coordinates, privateHouse and location, unlike the
	 * generated equals.
	 */
	fun isSameAddress(o: Any?): Boolean {
		if (o == null || o !is Address) return false

		return street == o.street
			&& house == o.house
			&& entrance == o.entrance
			&& floor == o.floor
			&& apartment == o.apartment
			&& comment == o.comment
			&& intercom == o.intercom
	}

	/**
	 * Object.clone makes a shallow copy, so location is shared with the copy.
	 */
	@Throws(CloneNotSupportedException::class)
	public override fun clone(): Any {
		return super.clone()
	}

	/**
	 * Null parts are skipped but empty strings are kept. A non-null house is always prefixed with
	 * ",\n ", even when nothing comes before it.
	 */
	override fun toString(): String {
		val sb = StringBuilder()
		if (city != null) {
			sb.append(city)
		}
		if (street != null) {
			sb.append(if (sb.isEmpty()) "" else ",\n")
			sb.append(street)
		}
		if (house != null) {
			sb.append(",\n ").append(house)
		}
		return sb.toString()
	}

	class Label(
		val name: String? = null,
		val tag: String? = null,
		val code: String? = null,
		val value: String? = null,
		val extra: String? = null
	)
}
