/*
 * Holds one chat message with date and time strings, a direction and read flag, and a nullable
 * list of attachments.
 */
package app.chat

data class Message(
    val id: String,
    val dt: Long,
    val date: String,
    val time: String,
    val message: String,
    val isOutgoing: Boolean,
    val attachments: List<Attachment>?,
    val isRead: Boolean,
) {

    data class Attachment(
        val title: String,
        val description: String?,
        val url: String,
        val isImage: Boolean,
    )
}
