package app.delivery

data class OsmRoute(val points: List<Point>, val distances: List<Double>) {
    /**
     * lat and lon are private, so they are read only through getLatitude and getLongitude.
     */
    data class Point(private val lat: Double, private val lon: Double) {
        fun getLatitude() = lat
        fun getLongitude() = lon
    }
}
