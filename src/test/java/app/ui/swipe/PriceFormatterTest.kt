/*
 * Checks that prices are rounded half up and grouped by thousands with spaces, ending in the ruble
 * sign.
 */
package app.ui.swipe

import org.junit.Assert.assertEquals
import org.junit.Test

class PriceFormatterTest {

    @Test
    fun pricesAreRoundedHalfUpAndGroupedByThousands() {
        assertEquals("1 234 568 \u20bd", PriceFormatter.formatPriceDouble(1234567.5))
        assertEquals("3 \u20bd", PriceFormatter.formatPriceFloat(2.5f))
    }
}
