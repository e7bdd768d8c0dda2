package app.delivery

import app.chat.Message

/**
 * One page of support chat messages, with the count and offset it was asked for.
 */
data class MessageBatch(val messages: List<Message>, val count: Int, val offset: Int)
