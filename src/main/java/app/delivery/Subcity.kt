package app.delivery

/**
 * Holds a named subcity with coordinates; toString prints them in a short labelled form.
 */
data class Subcity(
    val name: String,
    val latitude: Double,
    val longitude: Double,
) {

    override fun toString(): String {
        return "Subcity(name=$name, lat=$latitude, lng=$longitude)"
    }
}
