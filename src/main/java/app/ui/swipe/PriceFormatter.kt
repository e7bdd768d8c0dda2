/*
 * Formats prices as whole numbers with space-separated thousands and appends the ruble sign. A new
 * DecimalFormat is built for every call.
 */
package app.ui.swipe

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Форматер цен.
 */
object PriceFormatter {

    fun formatPriceDouble(price: Double): String {
        return formatDouble(price) + " \u20bd"
    }

    fun formatPriceFloat(price: Float): String {
        return formatFloat(price) + " \u20bd"
    }

    private fun formatDouble(price: Double): String {
        return createFormatter().format(price)
    }

    private fun formatFloat(price: Float): String? {
        return createFormatter().format(price)
    }

    fun formatFloatSafe(price: Float): String {
        return formatFloat(price) ?: ""
    }

    /**
     * Pattern # allows no fraction digits, so with HALF_UP 1234.5 becomes "1 235" and 1234.4
     * becomes "1 234". Grouping by 3 with a space separator turns 1234567 into "1 234 567"; other
     * symbols follow the default locale.
     */
    private fun createFormatter(): DecimalFormat {
        val formatter = DecimalFormat("#")
        formatter.roundingMode = RoundingMode.HALF_UP
        val symbols = DecimalFormatSymbols(Locale.getDefault())
        symbols.groupingSeparator = ' '
        formatter.isGroupingUsed = true
        formatter.groupingSize = 3
        formatter.decimalFormatSymbols = symbols
        return formatter
    }
}
