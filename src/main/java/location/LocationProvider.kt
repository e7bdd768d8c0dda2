package location

import android.location.Location
import io.reactivex.Single

/**
 * The device's position, as the platform's location service reports it.
 */
interface LocationProvider {
    val currentLocation: Single<Location>
}
