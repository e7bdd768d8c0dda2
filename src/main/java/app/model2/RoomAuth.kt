/*
 * Room credentials read by Gson; toString returns this object's JSON, including the private userId
 * and token fields.
 */
package app.model2

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class RoomAuth(
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("userId")
    private val userId: String,
    @SerializedName("token")
    private val token: String
) {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
