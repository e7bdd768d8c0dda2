/*
 * Parcelable cart item with an id, optional photo and name, and a list of nested Modifier values,
 * each an id and group id that also implements ModifierRef. writeToParcel writes the item fields,
 * then the modifier count, then each modifier in turn. CREATOR reads them back in exactly that
 * order and hands each modifier to Modifier.CREATOR, so both sides must change together.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable
import app.checkout.model.ModifierRef

data class CartItemModel(val id: Int, val photo: String?, val name: String?, val modifiers: List<Modifier>) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeString(photo)
            writeString(name)

            // The count tells createFromParcel how many modifiers to read, e.g. two modifiers
            // write 2 followed by four ints.
            writeInt(modifiers.size)
            modifiers.forEach { it.writeToParcel(out, flags) }
        }
    }

    override fun describeContents(): Int = 0

    data class Modifier(override val id: Int, override val groupId: Int) : ModifierRef, Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(id)
                writeInt(groupId)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Modifier> {

            override fun createFromParcel(parcel: Parcel): Modifier = with(parcel) { Modifier(readInt(), readInt()) }

            override fun newArray(size: Int): Array<Modifier?> = arrayOfNulls(size)

        }

    }

    companion object CREATOR : Parcelable.Creator<CartItemModel> {

        /**
         * Reading starts from an empty list and calls Modifier.CREATOR once per counted entry on
         * the same parcel.
         */
        override fun createFromParcel(parcel: Parcel): CartItemModel = with(parcel) { CartItemModel(readInt(), readString(), readString(), ArrayList<Modifier>(0).apply { repeat(readInt()) { Modifier.CREATOR.createFromParcel(this@with).let { add(it) } } }) }

        override fun newArray(size: Int): Array<CartItemModel?> = arrayOfNulls(size)

    }

}
