package app.geo

/** Координаты точки: широта и долгота. */
class Coordinates(
    val latitude: Double,
    val longitude: Double,
) {
    /** true, если задана хотя бы одна из координат. */
    fun isValid(): Boolean = !latitude.isNaN() || !longitude.isNaN()

    override fun toString() = "Latitude is: $latitude \n Longitude is: $longitude"

    /**
     * empty() gives isValid() == false. A point with only one NaN coordinate still counts as
     * valid.
     */
    companion object {
        /** Пустые координаты (NaN, NaN). */
        fun empty(): Coordinates =
            Coordinates(Double.NaN, Double.NaN)
    }
}
