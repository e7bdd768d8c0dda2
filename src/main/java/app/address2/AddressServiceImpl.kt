/*
 * Implements the address operations by passing each call to the API client, except the current
 * location, which comes from the location provider. Only requestDelivery does work of its own: it
 * joins the address parts into one query string before geocoding.
 */
package app.address2

import android.location.Location
import android.text.TextUtils
import api.ApiService
import app.cart.GeoAddressEntity
import app.cart.OsmRouteEntity
import app.delivery.Address
import io.reactivex.Single
import location.LocationProvider
import api.response.GetCoordinatesResponse
import api.response.PriceTimeResponse
import ru.obterel.android.data.cache.AppCache

class AddressServiceImpl(
    private val cache: AppCache,
    private val api: ApiService,
    private val location: LocationProvider
) : AddressService {

    override fun searchPlaces(cityId: Int, phrase: String, lat: Double?, lng: Double?): Single<List<GeoAddressEntity>> {
        return api.getSuggestions(cityId, phrase, lat, lng)
    }

    override fun requestDelivery(cityId: Int, userAddress: Address): Single<GetCoordinatesResponse> {
        // Builds the geocoding query by adding a comma only once text is already present, so city
        // Perm, street Lenina, house 5 gives Perm, Lenina, 5, while an empty city gives Lenina, 5;
        // the city is also passed on its own.
        var addressString = StringBuilder()
        addressString.append(if (TextUtils.isEmpty(userAddress.city)) "" else userAddress.city)
        addressString.append(if (addressString.isEmpty()) "" else ", ")
        addressString.append(userAddress.street)
        addressString.append(if (addressString.isEmpty()) "" else ", ")
        addressString.append(userAddress.house)
        return api.getCoordinates(cityId, userAddress.city, addressString.toString())
    }

    override fun getCurrentLocation(): Single<Location> {
        return location.currentLocation
    }

    override fun getRoute(path: String): Single<List<OsmRouteEntity>> {
        return api.getOsmRoute(path)
    }

    override fun getPriceTime(latitude: Double, longitude: Double): Single<PriceTimeResponse> {
        return api.getPriceTime(latitude, longitude)
    }

    override fun calculateTariff(latitude: Double, longitude: Double, cityId: Int?, isFragileDelivery: Boolean?): Single<GeoAddressEntity> {
        return api.getAddressByCoordinates(latitude, longitude, cityId, isFragileDelivery)
    }
}
