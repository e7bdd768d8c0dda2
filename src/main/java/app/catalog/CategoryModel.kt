/*
 * Parcelable category with id, parent id, title, a mutable parent title and a rating-sort flag,
 * where writeToParcel and CREATOR must keep the same field order.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable

data class CategoryModel(val id: Int, val parentId: Int, val title: String, var parentTitle: String?, val isSortOrderAsRating: Boolean) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeInt(parentId)
            writeString(title)
            writeString(parentTitle)
            // The flag is stored as an int, 1 for true, and read back as true for any nonzero
            // value.
            writeInt(if (isSortOrderAsRating) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CategoryModel> {

        override fun createFromParcel(parcel: Parcel): CategoryModel = with(parcel) { CategoryModel(readInt(), readInt(), readString()!!, readString(), readInt() != 0) }

        override fun newArray(size: Int): Array<CategoryModel?> = arrayOfNulls(size)

    }

}
