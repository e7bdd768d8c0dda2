package chat

import app.model2.ChatConfig
import app.model2.RoomAuth
import com.google.gson.annotations.SerializedName

/**
 * A started support chat: its room, its socket, and whether it was finished and voted.
 */
data class ChatStartInfo(
    @SerializedName("finished") var finished: Boolean,
    @SerializedName("vote") var vote: Int,
    @SerializedName("voted") var voted: Boolean,
    @SerializedName("chat_info") val info: RoomAuth,
    @SerializedName("chat_config") val server: ChatConfig
) {
    val isActive: Boolean
        get() = finished
}
