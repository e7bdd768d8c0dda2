/*
 * Holds the reply to starting a chat: room access data and chat configuration.
 */
package api.response

import app.model2.ChatConfig
import app.model2.RoomAuth
import com.google.gson.annotations.SerializedName

/**
 * Meets ApiResponse by mapping "success" to isSuccess and "error_message" to message.
 */
data class ChatStartResponse(
    @SerializedName("success")
    override val isSuccess: Boolean,
    @SerializedName("error_message")
    override val message: String?,
    @SerializedName("chat_info")
    val chatInfo: RoomAuth?,
    @SerializedName("chat_config")
    val chatConfig: ChatConfig?
) : ApiResponse
