/*
 * Turns chat message entities into Message values with preformatted date and time text, and turns
 * chat start info into a ChatState. mapMessages and mapAttachments walk lists and delegate each
 * element to mapMessage and mapAttachment. The three formatters live in the companion, so every
 * mapper instance shares them.
 */
package app.mapper

import app.chat.ChatState
import app.chat.Message
import app.model2.MessageEntity
import date.DateUtility
import chat.ChatStartInfo
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class MessageMapper {

    companion object {
        /**
         * Month names and patterns follow the default locale read when the companion is first
         * initialized, not the locale at formatting time.
         */
        private val DATE_FORMAT_DAY_MONTH: DateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())
        private val DATE_FORMAT_FULL: DateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        private val TIME_FORMAT: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    }


    fun mapMessages(list: List<MessageEntity>?): List<Message> {
        // A null list yields an empty list here, whereas mapAttachments returns null for a null
        // list.
        return list?.mapTo(mutableListOf()) { mapMessage(it) }
            ?: mutableListOf()
    }

    /**
     * Only the operator name and avatar are carried into the config.
     */
    fun mapThread(entity: ChatStartInfo): ChatState {
        return ChatState(
            closeRequest = entity.finished,
            vote = entity.vote,
            isClosed = entity.voted,
            config = ChatState.ChatConfig(
                entity.server.operatorName.orEmpty(),
                entity.server.operatorAvatar.orEmpty()
            )
        )
    }

    fun mapAttachment(entity: MessageEntity.AttachmentEntity): Message.Attachment {
        return Message.Attachment(
            entity.title, entity.description,
            entity.url, entity.isImage
        )
    }

    fun mapMessage(entity: MessageEntity): Message {
        // The year is left out for dates in the current year
        val isCurrentYear = DateUtility.isCurrentYear(entity.date.time)
        val format = if (isCurrentYear) DATE_FORMAT_DAY_MONTH else DATE_FORMAT_FULL
        // SimpleDateFormat keeps mutable internal state, so each shared formatter is locked while
        // it formats.
        val dateText = synchronized(format) { format.format(entity.date) }
        val timeText = synchronized(TIME_FORMAT) { TIME_FORMAT.format(entity.date) }
        // A missing read flag is treated as read.
        return Message(
            entity.id, entity.date.time,
            dateText, timeText,
            entity.text, entity.isOutgoing,
            mapAttachments(entity.attachments),
            entity.isRead ?: true
        )
    }


    fun mapAttachments(list: List<MessageEntity.AttachmentEntity>?): List<Message.Attachment>? {
        return list?.mapTo(mutableListOf()) { mapAttachment(it) }
    }
}
