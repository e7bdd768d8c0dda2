package app.api

import app.delivery.Banners
import io.reactivex.Single

/**
 * API для загрузки рекламных баннеров и акций.
 */
interface PromoApi {
    /** Полный набор баннеров. */
    fun getBanners(): Single<Banners>

    /** Страница баннеров для постраничной подгрузки. */
    fun getPromoPage(page: Int): Single<List<Banners.Banner>>
}
