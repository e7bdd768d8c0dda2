/*
 * Reads a page of chat messages along with a total count and chat start info.
 */
package api.response

import chat.ChatStartInfo
import app.model2.MessageEntity
import com.google.gson.annotations.SerializedName

/**
 * Only messages is public; totalCount and chat stay private.
 */
data class GetMessagesResponse(
    @SerializedName("total_count")
    private val totalCount: Int?,
    @SerializedName("messages")
    val messages: List<MessageEntity>?,
    @SerializedName("chat")
    private val chat: ChatStartInfo?
)
