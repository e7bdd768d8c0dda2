package app.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * A payment card as the payment screens hold it: a saved card (id, mask, system) or a new one
 * (holder, token, active). The fields of the other kind stay null.
 */
data class CardModel(
    val id: Int?,
    val mask: String?,
    val system: String?,
    val holder: String? = null,
    val token: String? = null,
    val active: Boolean? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(id)
        out.writeString(mask)
        out.writeString(system)
        out.writeString(holder)
        out.writeString(token)
        out.writeValue(active)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CardModel> = object : Parcelable.Creator<CardModel> {
            override fun createFromParcel(parcel: Parcel) = CardModel(
                parcel.readValue(null) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(null) as Boolean?
            )

            override fun newArray(size: Int): Array<CardModel?> = arrayOfNulls(size)
        }
    }
}
