package app.ui.swipe

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ua.h_2

/**
 * Форматирует даты.
 */
object DateFormatter {

    private val timeFormat = h_2.a { SimpleDateFormat("HH:mm", Locale.getDefault()) as DateFormat }

    private val dateFormat = h_2.a { SimpleDateFormat("dd.MM", Locale.getDefault()) as DateFormat }

    private val dateFormatWithYear = h_2.a { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()) as DateFormat }

    /**
     * 24-hour clock, hours and minutes only.
     */
    fun formatTime(deliveryTime: Date): String {
        return timeFormat.value.format(deliveryTime)
    }

    /**
     * Null gives an empty string. The pattern is a two-digit day, the locale's month abbreviation
     * and a four-digit year.
     */
    fun formatDate(date: Date?): String {
        if (date == null) return ""
        return dateFormatWithYear.value.format(date)
    }
}
