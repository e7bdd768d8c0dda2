/*
 * Reports whether an epoch-millisecond timestamp falls in the current calendar year, using the
 * device's default time zone and calendar.
 */
package date

import java.util.Calendar
import java.util.Date

object DateUtils2 {
    fun isSameYear(time: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        val year = calendar.get(Calendar.YEAR)
        calendar.time = Date()
        return year == calendar.get(Calendar.YEAR)
    }
}
