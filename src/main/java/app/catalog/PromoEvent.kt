package app.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A promo event of the cart as the screens show it: a discount or dish (catalog), or gifts to pick
 * (banner).
 */
@Parcelize
data class PromoEvent(
    val id: Int,
    val title: String,
    val code: String,
    val isStackable: Boolean,
    val isCode: Boolean,
    val isSap: Boolean,
    val description: String,
    val isActual: Boolean,
    val status: PromoStatus,
    val catalog: CatalogModel?,
    val banner: BannerModel?,
    val errorText: String?
) : Parcelable {

    @Parcelize
    data class CatalogModel(val type: String?, val text: String?, val items: List<BannerProductModel>) : Parcelable

    @Parcelize
    data class BannerModel(val maxQuantity: Int, val items: List<BannerProductModel>) : Parcelable

    @Parcelize
    data class BannerProductModel(
        val id: Int,
        val maxQuantity: Int,
        val name: String?,
        val photo: String?,
        val giftId: Int,
        val count: Int
    ) : Parcelable
}
