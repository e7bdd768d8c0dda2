/*
 * Adapts ApiService calls to PromoApi, reducing the promo page response to its banners list.
 */
package promo

import api.ApiService
import app.cart.ProductSource
import io.reactivex.Single

class PromoRestRepository(
    private val restApi: ApiService
) : PromoApi {

    override fun getPromoPage(id: Int): Single<List<ProductSource.OptionSource>> {
        return restApi.getPromoPage(id).map { extractBanners(it) }
    }

    override fun getConfig(): Single<ProductSource> {
        return restApi.getBanners()
    }

    private fun extractBanners(res: ProductSource): List<ProductSource.OptionSource> {
        // A null banners field yields an empty list, so subscribers never receive null.
        return res.banners ?: listOf()
    }

}
