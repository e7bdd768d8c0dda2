/*
 * Formats Date values with SimpleDateFormat instances created lazily on first use, in the default
 * locale of that moment. formatTime gives hours and minutes; formatDate gives the day, short month
 * and year.
 */
package app.ui.swipe

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Форматирует даты.
 */
object DateFormatter {

    private val timeFormat = lazy { SimpleDateFormat("HH:mm", Locale.getDefault()) as DateFormat }

    private val dateFormat = lazy { SimpleDateFormat("dd.MM", Locale.getDefault()) as DateFormat }

    private val dateFormatWithYear = lazy { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()) as DateFormat }

    fun formatTime(deliveryTime: Date): String {
        return timeFormat.value.format(deliveryTime)
    }

    /**
     * A null date yields an empty string instead of a formatting error.
     */
    fun formatDate(date: Date?): String {
        if (date == null) return ""
        return dateFormatWithYear.value.format(date)
    }
}
