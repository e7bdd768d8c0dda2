/*
 * Resolves addresses, coordinates, prices and routes through the remote service returned by
 * factory.remote(), turning each raw response into a domain type with GeoMapper or RouteMapper.
 * Every public method returns a lazy Single, so nothing is sent until it is subscribed to. A
 * failed or incomplete response becomes an error on that Single rather than a returned value.
 */
package app.repository

import app.address2.AddressServiceProvider
import android.location.Location
import app.network.error.ApiException
import app.mapper.GeoMapper
import app.mapper.RouteMapper
import app.api.PriceApi
import app.cart.GeoAddressEntity
import app.cart.OsmRouteEntity
import app.delivery.error.AddressException
import app.geo.Coordinates
import io.reactivex.Single
import io.reactivex.SingleSource
import app.delivery.Address
import app.delivery.OsmRoute
import app.delivery.PriceTime
import api.response.GetCoordinatesResponse
import api.response.PriceTimeResponse
import ru.obterel.android.data.cache.AppCache
import java.util.Locale

class AddressRepositoryImpl(
    private val factory: AddressServiceProvider,
    private val mapper: GeoMapper,
    private val appCache: AppCache,
    private val routeMapper: RouteMapper,
) : PriceApi {

    override fun findNearestStore(
        lat: Double,
        lon: Double,
        cityId: Int?,
        estimatePrice: Boolean?,
    ): Single<Address> {
        // When the response succeeds but has no street, mapAddress returns null, and the !!
        // operator then fails the Single.
        return factory.remote().calculateTariff(lat, lon, cityId, estimatePrice)
            .map { res -> mapAddress(lat, lon, res)!! }
    }

    private fun mapAddress(
        lat: Double,
        lon: Double,
        res: GeoAddressEntity
    ): Address? {
        // An address is mapped only when the response has a street; otherwise it stays null.
        val address = if (res.street != null) mapper.toDomain(
            res, lat, lon
        ) else null
        // A null success flag throws at once. On failure, a response that still had a street
        // raises AddressException, which carries that partial address and the server error text.
        // Without a street, only an ApiException wrapping the error text is raised.
        return if (!res.success!!) {
            if (address != null) {
                throw AddressException(
                    res.error,
                    address
                )
            } else {
                throw ApiException.create(Throwable(res.error))
            }
        } else {
            address
        }

    }

    override fun getPriceBreakdown(
        cityId: Int,
        address: Address
    ): Single<Pair<Double, Double>> {
        return factory.remote().requestDelivery(cityId, address)
            .flatMap(::toCoordinates)
    }

    private fun toCoordinates(
        res: GetCoordinatesResponse,
    ): SingleSource<out Pair<Double, Double>> {
        // Succeeds only when the flag is set and both coordinates are present, and it emits
        // latitude first, then longitude. Otherwise the error text becomes the error signal.
        return if (res.success && res.lng != null && res.lat != null) {
            Single.just(res.lat to res.lng)
        } else Single.error(Throwable(res.error))
    }

    override fun getDeliverySlots(): Single<Coordinates> {
        return factory.remote().getCurrentLocation()
            .map(::toLatLng)
    }

    private fun toLatLng(location: Location): Coordinates {
        return Coordinates(location.latitude, location.longitude)
    }

    override fun getPriceTime(lat: Double, lon: Double): Single<PriceTime> {
        return factory.remote().getPriceTime(lat, lon)
            .map { s -> toPriceTime(s) }
    }

    /**
     * with(mapper) brings mapPriceTime, an extension from the mapper's scope, into reach, and a
     * null result throws.
     */
    private fun toPriceTime(res: PriceTimeResponse): PriceTime = with(mapper) { res.mapPriceTime()!! }

    override fun validateCoupon(
        baseUrl: String,
        points: List<OsmRoute.Point2>,
    ): Single<OsmRoute> {
        // "lon,lat;" pairs, the trailing ';' is cut off below
        val builder = StringBuilder()
        for (point in points) {
            // Locale.US keeps '.' as the decimal separator, and %f prints six decimals, so a point
            // at latitude 55.75, longitude 37.62 becomes "37.620000,55.750000;".
            builder.append(String.format(Locale.US, "%f,%f;", point.getLongitude(), point.getLatitude()))
        }

        // Cutting the last character drops the trailing ';'. With an empty point list the length
        // is 0, so substring(0, -1) throws before any request is made.
        val url = String.format(
            app.network.Hosts.url("shop.routing.url", baseUrl) + "route/v1/driving/%s?steps=true",
            builder.substring(0, builder.length - 1)
        )

        return factory.remote().getRoute(url)
            .map { res -> toRouteResult(res) }
    }

    private fun toRouteResult(res: List<OsmRouteEntity>): OsmRoute {
        // Only the first route is mapped, and an empty list throws IndexOutOfBoundsException.
        return routeMapper.mapRoute(res[0])!!
    }

    override fun searchStores(
        cityId: Int,
        query: String,
        lat: Double?,
        lon: Double?,
    ): Single<List<Address>> {
        return factory.remote().searchPlaces(cityId, query, lat, lon)
            .map { list -> mapper.toDomainList(list) }
    }

}
