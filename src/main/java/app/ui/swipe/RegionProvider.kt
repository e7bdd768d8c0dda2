/*
 * Supplies the app region, which is computed once by the lazy delegate and reused by every
 * getRegion call.
 */
package app.ui.swipe


/**
 * Определяет регион приложения.
 */
object RegionProvider {

    private val region = lazy { detectRegion() }

    /**
     * Unrecognised codes fall back to RU.
     */
    private fun detectRegion(): Region {
        // регион задан константой
        return when ("RU") {
            "RU" -> Region.RU
            "AE" -> Region.AE
            else -> Region.RU
        }
    }

    fun getRegion(): Region = region.value
}
