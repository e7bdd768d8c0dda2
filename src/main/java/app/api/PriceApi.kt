package app.api

import app.delivery.Address
import app.delivery.OsmRoute
import app.delivery.PriceTime
import app.geo.Coordinates
import io.reactivex.Single

/**
 * API расчёта цены и ближайшей точки/магазина.
 */
interface PriceApi {
    /** Возвращает building + route-level расценку по адресу. */
    fun getPriceBreakdown(cityId: Int, address: Address): Single<Pair<Double, Double>>

    /** Возвращает координаты и интервалы доставки для пользователя. */
    fun getDeliverySlots(): Single<Coordinates>

    /** Ищет точку выдачи/доставки по текстовому запросу. */
    fun searchStores(
        cityId: Int,
        query: String,
        lat: Double?,
        lng: Double?
    ): Single<List<Address>>

    /** Обновляет координаты пользователя и пересчитывает доступные точки. */
    fun validateCoupon(baseUrl: String, coords: List<OsmRoute.Point2>): Single<OsmRoute>

    /** Возвращает список ближайших городов/точек на основании start/end. */
    fun getPriceTime(lat: Double, lon: Double): Single<PriceTime>

    /** Возвращает payload с ближайшим городом и доставкой. */
    fun findNearestStore(
        lat: Double,
        lon: Double,
        cityId: Int?,
        estimatePrice: Boolean?
    ): Single<Address>
}
