/*
 * Gson-mapped chat message with optional attachments. Each property takes its JSON key from its
 * @SerializedName, and attachments and isRead are nullable, so they are null when the payload
 * leaves them out.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import java.util.Date

data class MessageEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("date")
    val date: Date,
    @SerializedName("text")
    val text: String,
    @SerializedName("is_outgoing")
    val isOutgoing: Boolean,
    @SerializedName("attachments")
    val attachments: List<AttachmentEntity>?,
    @SerializedName("is_read")
    val isRead: Boolean?
) {
    override fun toString(): String {
        // This output labels the text property as message, and the attachments list prints through
        // the nested data class's generated toString.
        return "MessageEntity(id=$id, date=$date, message=$text, isOutgoing=$isOutgoing, attachments=$attachments, isRead=$isRead)"
    }

    data class AttachmentEntity(
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("url")
        val url: String,
        @SerializedName("is_image")
        val isImage: Boolean
    )
}
