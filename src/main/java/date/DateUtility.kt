package date

import java.util.Calendar

object DateUtility {
    /** Whether the moment (epoch milliseconds) falls in the current calendar year. */
    fun isCurrentYear(time: Long): Boolean {
        val then = Calendar.getInstance().apply { timeInMillis = time }
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
    }
}
