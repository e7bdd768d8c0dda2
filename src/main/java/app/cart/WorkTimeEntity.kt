/*
 * Gson model of one day's hours, copied field for field to and from WorkTime.
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class WorkTimeEntity(
    @SerializedName("day_of_week") val dayOfWeek: Int,
    @SerializedName("is_full_day") val isFullDay: Boolean,
    @SerializedName("start") val start: String?,
    @SerializedName("end") val end: String?
)
