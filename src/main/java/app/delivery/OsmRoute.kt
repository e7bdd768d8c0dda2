/*
 * Describes a route as a list of points and a list of distances.
 */
package app.delivery

data class OsmRoute(val points: List<Point2>, val distances: List<Double>) {
    /**
     * Coordinates are private and read only through the two getters.
     */
    data class Point2(private val lat: Double, private val lon: Double) {
        fun getLatitude() = lat
        fun getLongitude() = lon
    }
}
