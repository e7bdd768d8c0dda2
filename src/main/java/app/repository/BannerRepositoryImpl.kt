/*
 * Serves banners from the remote config and keeps the last mapped result in memory, so getBanners
 * answers from it after the first successful load.
 */
package app.repository

import app.mapper.OfferMapper
import app.api.PromoApi
import app.cart.ProductSource
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import app.delivery.Banners
import promo.PromoModule
import ru.obterel.android.data.cache.AppCache

class BannerRepositoryImpl(
    private val factory: PromoModule,
    private val mapper: OfferMapper,
    private val cache: AppCache
) : PromoApi {

    private val bannerSubject = PublishSubject.create<Banners>()
    private var lastBanners: Banners? = null

    private val remoteFirst: Boolean = cache.isTutorialShown.not()

    override fun getBanners(): Single<Banners> {
        // Copying the var into a local lets it be smart-cast and read only once.
        val cached = lastBanners
        return if (cached != null) Single.just(cached) else loadBanners()
    }

    /**
     * Always goes to the network. On success the result replaces lastBanners and is pushed to
     * bannerSubject.
     */
    fun loadBanners(): Single<Banners> {
        return factory.remote()
            .getConfig()
            .map(::mapBanner)
            .doOnSuccess(::storeBanners)
    }

    override fun getPromoPage(count: Int): Single<List<Banners.Banner>> {
        return factory.remote()
            .getPromoPage(count)
            .map { res -> mapper.mapOptions(res) }
    }

    private fun mapBanner(res: ProductSource): Banners = mapper.mapProduct(res)

    private fun storeBanners(banners: Banners) {
        lastBanners = banners
        bannerSubject.onNext(banners)
    }

}
