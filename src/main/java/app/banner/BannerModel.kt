/*
 * Holds one banner's display data and its target (destination type plus category id, product id or
 * url) and makes it Parcelable by hand. writeToParcel and createFromParcel must move the ten
 * fields in the same order and with the same types, because a Parcel carries no field names.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable

/**
 * Модель баннера.
 */
data class BannerModel(val id: Int,
                        val imageUrl: String?,
                        val title: String?,
                        val text: String?,
                        val color: String?,
                        val bannerType: String?,
                        val destinationType: BannerDestinationType,
                        val categoryId: Int,
                        val productId: Int,
                        val url: String?) : Parcelable {

   /**
    * Written to the parcel by constant name and restored with valueOf, so renaming a constant
    * changes the parcelled form.
    */
   enum class BannerDestinationType {
      PAGE,
      CATEGORY,
      PRODUCT,
      BONUS_CARD,
      UNDEFINED
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(id)
      parcel.writeString(imageUrl)
      parcel.writeString(title)
      parcel.writeString(text)
      parcel.writeString(color)
      parcel.writeString(bannerType)
      parcel.writeString(destinationType.name)
      parcel.writeInt(categoryId)
      parcel.writeInt(productId)
      parcel.writeString(url)
   }

   /**
    * Zero means the parcelled contents hold no file descriptors.
    */
   override fun describeContents(): Int {
      return 0
   }

   /**
    * Named CREATOR so the companion compiles to the static CREATOR field that Android looks up.
    */
   companion object CREATOR : Parcelable.Creator<BannerModel> {
      override fun createFromParcel(parcel: Parcel): BannerModel {
         // Reads in write order; readString()!! throws if the type string is null, and valueOf
         // throws IllegalArgumentException if it names no constant.
         return BannerModel(
                 parcel.readInt(),
                 parcel.readString(),
                 parcel.readString(),
                 parcel.readString(),
                 parcel.readString(),
                 parcel.readString(),
                 BannerDestinationType.valueOf(parcel.readString()!!),
                 parcel.readInt(),
                 parcel.readInt(),
                 parcel.readString())
      }

      override fun newArray(size: Int): Array<BannerModel?> {
         return arrayOfNulls(size)
      }
   }
}
