package app.ui.swipe

import ua.h_2

/**
 * Определяет регион приложения.
 */
object RegionProvider {

    private val region = h_2.a { detectRegion() }

    /**
     * The code is a constant, so this always returns RU.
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
