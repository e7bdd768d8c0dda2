/*
 * Payment option model that Android's Parcelable mechanism writes and rebuilds by hand.
 * writeToParcel and createFromParcel must use the same field order, and each nullable nested value
 * is preceded by an int flag. The companion CREATOR is the entry point the framework uses to read
 * instances back.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable
import app.cart.PaymentType as AdditionalInfo

data class PaymentTypeModel(
        val type: String,
        var title: String,
        val merchant: String?,
        val gateway: String?,
        val disabled: Boolean,
        var isSelected: Boolean,
        var paymentCard: CardModel?,
        val additionalInfo: AdditionalInfo?
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel exactly, because adding or moving
     * a field on only one side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(title)
        out.writeString(merchant)
        out.writeString(gateway)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (disabled) 1 else 0)
        out.writeInt(if (isSelected) 1 else 0)
        // The property is a var, so it is copied to a local to allow a smart cast before use.
        val card = paymentCard
        if (card == null) {
            // A flag of 0 means absent, and 1 means the card's own fields follow directly.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            card.writeToParcel(out, flags)
        }
        val info = additionalInfo
        if (info == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by name, so valueOf throws IllegalArgumentException when reading
            // if no constant has that name.
            out.writeString(info.name)
        }
    }

    override fun describeContents(): Int  = 0

    class PaymentTypeModelCreator : Parcelable.Creator<PaymentTypeModel> {
        override fun createFromParcel(parcel: Parcel): PaymentTypeModel {
            return PaymentTypeModel(
                    parcel.readString()!!, // type
                    parcel.readString()!!, // title
                    parcel.readString(), // merchant
                    parcel.readString(), // gateway
                    parcel.readInt() != 0, // disabled
                    parcel.readInt() != 0, // selected
                    if (parcel.readInt() == 0) null else CardModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AdditionalInfo.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PaymentTypeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentTypeModel> = PaymentTypeModelCreator()
    }
}
