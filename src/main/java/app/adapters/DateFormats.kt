/*
 * Shared formatters for hours:minutes time and day with month name, default locale.
 */
package app.adapters

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

val timeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
val dateFormat: DateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
