/*
 * Parcelable delivery address of one of three kinds, with coordinates, optional address and
 * department ids and an optional serializable Address. The mutable fields declared in the body sit
 * outside the constructor, so they are neither parcelled nor part of data-class equality.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable
import app.delivery.Address
import app.delivery.PriceTime
import app.delivery.WorkTime

data class DeliveryAddressModel(val cityId: Int, val addressId: Int?, val departmentId: Int?, val addressType: AddressType, val addressTitle: String, val addressSubtitle: String, val lat: Double, val lng: Double, val address: Address?) : Parcelable {

    var selected = false

    var position = -1

    var availableOptions: List<WorkTime>? = null

    var deliveryMethod: PriceTime? = null

    /**
     * A NaN in either coordinate counts as having no coordinates, and hasCoordinates is the exact
     * negation.
     */
    fun hasNoCoordinates(): Boolean = lat.isNaN() || lng.isNaN()

    fun hasCoordinates(): Boolean = !lat.isNaN() && !lng.isNaN()

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(cityId)

            // Each nullable id is written as a 0 or 1 presence flag, with the value only when
            // present, e.g. addressId 7 writes 1 then 7, while null writes just 0.
            if (addressId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(addressId)
            }

            if (departmentId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(departmentId)
            }

            // The type is stored by name and restored with valueOf, so the string must match a
            // constant.
            writeString(addressType.name)
            writeString(addressTitle)
            writeString(addressSubtitle)
            writeDouble(lat)
            writeDouble(lng)
            writeSerializable(address)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeliveryAddressModel> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) { DeliveryAddressModel(readInt(), if (readInt() == 0) null else readInt(), if (readInt() == 0) null else readInt(), AddressType.valueOf(readString()!!), readString()!!, readString()!!, readDouble(), readDouble(), readSerializable() as Address?) }

        override fun newArray(size: Int): Array<DeliveryAddressModel?> = arrayOfNulls(size)
    }

    enum class AddressType { ADDRESS, MAP, DEPARTMENT }

}
