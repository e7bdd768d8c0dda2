/*
 * Passes chat operations to the service held by the provider and maps the raw results through
 * MessageMapper into thread state and message batches. The provider's chatService is read again on
 * every call rather than kept in a field here. Connect and disconnect are wrapped in
 * Completable.fromCallable, so the service call waits until something subscribes. An unread
 * counter is kept in a plain field alongside a BehaviorSubject. Setting or incrementing the
 * counter writes the field and then emits the new value, so the subject's latest value follows the
 * field after the first write.
 */
package app.repository

import app.api.SyncApi
import app.chat.ChatState
import app.chat.Message
import app.chat2.ChatServiceProvider
import app.delivery.MessageBatch
import app.mapper.MessageMapper
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Single

class ChatRepository(
    private val factory: ChatServiceProvider,
    private val mapper: MessageMapper
) : SyncApi {

    /**
     * Starts holding 1 before any set or increment, while the field below starts at 0.
     */
    private val messageSubject: io.reactivex.subjects.BehaviorSubject<Int> = io.reactivex.subjects.BehaviorSubject.createDefault<Int>(1)
    private var adMessageCount = 0

    override fun getSyncState(): Single<ChatState> = factory.chatService.getChat().map(mapper::mapThread)
    override fun disconnect(): Completable = Completable.fromCallable(::doDisconnect)
    override fun vote(score: Int): Completable = factory.chatService.vote(score)
    override fun sendMessage(message: String): Completable = factory.chatService.sendMessage(message)
    /**
     * Deferred like disconnect: the service call runs on each subscription.
     */
    override fun connect(): Completable = Completable.fromCallable(::doConnect)
    override fun finishChat(notifications: Boolean): Completable = factory.chatService.finishChat(notifications)
    override fun sendFile(data: ByteArray): Completable = factory.chatService.sendAudio(data)
    /**
     * The batch carries back the requested count and offset, not how many messages arrived:
     * getMessages(20, 40) returning 5 messages yields a batch with count 20 and offset 40.
     */
    override fun getMessages(count: Int, offset: Int): Single<MessageBatch> =
        factory.chatService.getHistory(count, offset).map { MessageBatch(mapper.mapMessages(it.messages), count, offset) }

    override fun observeMessages(observer: Observer<List<Message>>) = factory.chatService.subscribe(observer)
    override fun observeStatus(observer: Observer<ChatState>) = factory.chatService.observeChat(observer)
    /**
     * A null count resets the count to 0 and emits 0.
     */
    override fun setUnreadMessageCount(count: Int?): Completable = Completable.fromCallable { applyAdMessageCount(count) }
    override fun incrementUnreadMessageCount(): Completable = Completable.fromCallable { bumpAdMessageCount() }

    private fun doConnect() = factory.chatService.connect()
    private fun doDisconnect() = factory.chatService.disconnect()
    /**
     * The value is incremented before it is emitted, so subscribers see the new count: from 3 this
     * emits 4.
     */
    private fun bumpAdMessageCount() {
        adMessageCount++
        messageSubject.onNext(adMessageCount)
    }

    /**
     * The field and the subject get the same value, so a later increment continues from it: a set
     * of 5 followed by an increment emits 6.
     */
    private fun applyAdMessageCount(count: Int?) {
        val value = count ?: 0
        adMessageCount = value
        messageSubject.onNext(value)
    }
}
