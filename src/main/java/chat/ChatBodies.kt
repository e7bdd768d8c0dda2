/*
 * Request bodies for the chat calls, each pairing one value with the chat_info room auth that
 * identifies the chat.
 */
package chat

import app.model2.RoomAuth
import com.google.gson.annotations.SerializedName

data class ChatMessageBody(@SerializedName("message") val message: String, @SerializedName("chat_info") val info: RoomAuth)

data class ChatVoteBody(@SerializedName("rating") val rating: Int, @SerializedName("chat_info") val info: RoomAuth)

data class ChatFinishBody(@SerializedName("enabled") val enabled: Boolean, @SerializedName("chat_info") val info: RoomAuth)
