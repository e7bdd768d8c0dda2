package app.location

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import io.reactivex.Single
import location.LocationProvider

/**
 * The device's position from the platform's LocationManager: the last known fix of the best
 * enabled provider, else its next update. With no enabled provider, or without the location
 * permission, the Single fails.
 */
class LocationService(private val context: Context) : LocationProvider {

    override val currentLocation: Single<Location>
        get() = Single.create { emitter ->
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val provider = manager.getBestProvider(Criteria(), true)
                ?: return@create emitter.onError(IllegalStateException("No location provider is enabled"))
            val last = manager.getLastKnownLocation(provider)
            if (last != null) emitter.onSuccess(last)
            else {
                val listener = LocationListener { emitter.onSuccess(it) }
                emitter.setCancellable { manager.removeUpdates(listener) }
                manager.requestSingleUpdate(provider, listener, Looper.getMainLooper())
            }
        }
}
