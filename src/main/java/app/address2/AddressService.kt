/*
 * Declares the address operations that screens call: place search, geocoding a delivery address,
 * current device location, route lookup, price and time, and a tariff for a point. Each result
 * comes back as an RxJava Single.
 */
package app.address2

import android.location.Location
import app.cart.GeoAddressEntity
import app.cart.OsmRouteEntity
import app.delivery.Address
import io.reactivex.Single
import api.response.GetCoordinatesResponse
import api.response.PriceTimeResponse

interface AddressService {
    fun searchPlaces(cityId: Int, phrase: String, lat: Double?, lng: Double?): Single<List<GeoAddressEntity>>

    fun requestDelivery(cityId: Int, userAddress: Address): Single<GetCoordinatesResponse>

    fun getCurrentLocation(): Single<Location>

    fun getRoute(path: String): Single<List<OsmRouteEntity>>

    fun getPriceTime(latitude: Double, longitude: Double): Single<PriceTimeResponse>

    fun calculateTariff(latitude: Double, longitude: Double, cityId: Int?, isFragileDelivery: Boolean?): Single<GeoAddressEntity>
}
