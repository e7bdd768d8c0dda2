/*
 * Declares the chat operations the UI relies on: observing message batches and chat state, getting
 * or starting a chat, connecting and disconnecting the socket, sending text or audio, paging
 * history, voting and finishing.
 */
package app.chat2

import api.response.GetMessagesResponse
import app.chat.ChatState
import app.chat.Message
import chat.ChatStartInfo
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Single

interface ChatService {
    fun subscribe(observer: Observer<List<Message>>)
    fun observeChat(observer: Observer<ChatState>)
    fun finishChat(notifications: Boolean): Completable
    fun sendMessage(message: String): Completable
    fun getChat(): Single<ChatStartInfo>
    fun connect()
    fun disconnect()
    fun getHistory(next: Int, limit: Int): Single<GetMessagesResponse>
    fun vote(selectedPosition: Int): Completable
    fun sendAudio(data: ByteArray): Completable
}
