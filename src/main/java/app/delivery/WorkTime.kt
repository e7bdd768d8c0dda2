/*
 * One day's working hours as the cities table stores them, held as JSON through CityConverter.
 */
package app.delivery

data class WorkTime(val dayOfWeek: Int, val isFullDay: Boolean, val start: String?, val end: String?)
