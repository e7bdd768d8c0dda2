/*
 * Decides whether the delivery slot coordinates lie more than 500 meters from the cart's location.
 * For delivery orders that location is the delivery address; for self pickup it is the selected
 * department. When the analytics flag is set the result is false at once. Otherwise the code marks
 * first launch, then chains getDeliverySlots, the cart lookup and the distance check. Any error,
 * or a 10-second timeout, becomes true.
 */
package usecase3

import app.api.CatalogApi
import app.api.PriceApi
import app.api.SettingsApi
import app.api.ShopApi
import app.delivery.Cart
import app.delivery.Department
import app.delivery.OrderType
import app.geo.Coordinates
import app.geo.PolylineDecoder
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.TimeUnit
import usecase.BaseUseCase

class CheckDeliveryAvailabilityUseCase(
    private val repository: SettingsApi,
    private val geoRepository: PriceApi,
    private val citiesRepository: CatalogApi,
    private val cartRepository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    BaseUseCase<Boolean, Unit?>(executionScheduler, postExecutionScheduler) {
    override fun execute(params: Unit?): Single<Boolean> {
        // Returns before setFirstLaunch, so the flag is written only when the check goes ahead.
        if (repository.isAnalyticsEnabled()) {
            return Single.just(false)
        }

        // Runs when execute is called, not on subscription, so it happens even if the Single is
        // never subscribed.
        repository.setFirstLaunch(true)
        return geoRepository.getDeliverySlots()
            .flatMap { coordinates -> checkCoordinates(coordinates) }
            .timeout(10, TimeUnit.SECONDS)
            .onErrorReturn { defaultTrue(it) }
    }

    private fun defaultTrue(it: Throwable): Boolean {
        return true
    }


    private fun checkCoordinates(coordinates: Coordinates): Single<Boolean> {
        return getCartLocation()
            .map { location -> checkDistance(coordinates, location) }
    }

    private fun checkDistance(
        coordinates: Coordinates,
        pair: Pair<Double, Double>
    ): Boolean {
        // Both pairs are ordered longitude first, latitude second.
        return isFarAway(
            pair.first,
            pair.second,
            coordinates.longitude,
            coordinates.latitude
        )
    }

    private fun getCartLocation(): Single<Pair<Double, Double>> {
        return cartRepository.getCart()
            .flatMap { cart -> resolveCartLocation(cart) }
    }

    private fun resolveCartLocation(cart: Cart): SingleSource<Pair<Double, Double>> {
        return when {
            // address!! throws inside flatMap if a delivery cart has no address, so the error ends
            // up as true.
            cart.orderType == OrderType.DeliveryType.DELIVERY -> Single.just(
                Pair(
                    cart.address!!.longitude, cart.address.latitude
                )
            )
            cart.orderType == OrderType.DeliveryType.SELF -> {
                // A missing department id throws, and onErrorReturn turns that into true.
                val id = cart.sourceId ?: throw Exception("Department not selected")
                // An empty lookup becomes an IllegalArgumentException error rather than a silent
                // completion.
                citiesRepository
                    .findProduct(id)
                    .switchIfEmpty(
                        Single.error(IllegalArgumentException("restaurant with id = $id not found"))
                    )
                    .map { restaurant -> restaurant.toLocationPair() }
            }
            else -> throw Exception("Unsupported delivery type")
        }
    }

    private fun Department.toLocationPair(): Pair<Double, Double> {
        return Pair(this.lng, this.lat)
    }

    private fun isFarAway(lng: Double, lat: Double, longitude: Double, latitude: Double): Boolean {
        val distance =
            PolylineDecoder.distanceMeters(lat, lng, latitude, longitude)
                ?: Int.MAX_VALUE
        // For example, 500 meters is in delivery and returns false, while 501 returns true.
        val inDelivery = distance <= 500
        return !inDelivery
    }
}
