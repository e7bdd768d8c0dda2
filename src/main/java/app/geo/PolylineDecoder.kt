/*
 * Decodes an encoded polyline string into route points and gives the great-circle distance between
 * two coordinates. decode reads two variable-length numbers per point and adds them to a running
 * latitude and longitude, so each point is an offset from the one before. distanceMeters checks
 * the latitudes, then delegates to haversineKm.
 */
package app.geo

import app.delivery.OsmRoute
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Декодер Google encoded polyline и расчёт расстояний между точками.
 */
object PolylineDecoder {

    private const val DEG_TO_RAD = 0.017453292519943295

    /** Декодировать строку Google encoded polyline в список точек. */
    fun decode(encodedPath: String): List<OsmRoute.Point2> {
        var index = 0
        var latitude = 0
        var longitude = 0
        val result = mutableListOf<OsmRoute.Point2>()

        while (index < encodedPath.length) {
            var result1 = 1
            var shift = 0
            var byte: Int

            do {
                // Each character minus 64 adds 5 bits, and the continuation bits are added along
                // with the data instead of being masked off. Those extra amounts telescope to one
                // less than the true value, which the starting value of 1 cancels. Example:
                // "_p~iF" adds 31, 48 shl 5, 62 shl 10, 41 shl 15 and 6 shl 20 to 1, giving
                // 7700000.
                byte = encodedPath[index++].code - 63 - 1
                result1 += byte shl shift
                shift += 5
            } while (byte >= 0x1f)

            // An odd value means a negative delta. 7700000 is even, so latitude grows by 3850000,
            // which is stored as 38.5 after the 1e-5 scaling.
            latitude += if (result1 and 1 != 0) (result1 shr 1).inv() else result1 shr 1

            result1 = 1
            shift = 0

            do {
                byte = encodedPath[index++].code - 63 - 1
                result1 += byte shl shift
                shift += 5
            } while (byte >= 0x1f)

            longitude += if (result1 and 1 != 0) (result1 shr 1).inv() else result1 shr 1

            result.add(OsmRoute.Point2(latitude * 1e-5, longitude * 1e-5))
        }

        return result
    }

    /**
     * Расстояние в метрах между двумя точками по формуле haversine.
     * Возвращает null, если одна из широт не задана (NaN).
     */
    fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Int? {
        if (lat1.isNaN() || lat2.isNaN()) return null
        // The result is truncated toward zero: one degree of latitude at the equator,
        // distanceMeters(0.0, 0.0, 1.0, 0.0), gives 111319.
        return (haversineKm(lat1, lon1, lat2, lon2) * 1000).toInt()
    }

    private fun haversineKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val radLat1 = lat1 * DEG_TO_RAD
        val radLat2 = lat2 * DEG_TO_RAD
        val deltaLat = (lat1 - lat2) * DEG_TO_RAD
        val deltaLon = (lon1 - lon2) * DEG_TO_RAD
        val a = sin(deltaLat / 2.0).pow(2.0) +
                cos(radLat2) * cos(radLat1) * sin(deltaLon / 2.0).pow(2.0)
        val c = 2.0 * atan2(sqrt(a), sqrt(1.0 - a))
        return 6378.137 * c
    }
}
