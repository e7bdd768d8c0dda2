/*
 * Gson request body with an optional desired time and a check_stop string that the factory builds
 * from a nullable Boolean.
 */
package app.network.request

import com.google.gson.annotations.SerializedName
import java.util.Date

data class SetTimeBody(
    @SerializedName("desired_time")
    val date: Date?,
    @SerializedName("check_stop")
    val checkStop: String?
) {

    companion object SetTimeBodyFactory {
        fun createSetTimeBody(date: Date?, checkStop: Boolean?): SetTimeBody {
            // Maps true to "remove", false to "fail" and null to null; for example,
            // createSetTimeBody(d, false) sends check_stop "fail".
            val state = when(checkStop){
                true -> "remove"
                false -> "fail"
                else -> null
            }
            return SetTimeBody(date, state)
        }
    }
}
