package app.api

import app.chat.ChatState
import app.chat.Message
import app.delivery.MessageBatch
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Single

/**
 * API состояния локальной синхронизации.
 */
interface SyncApi {
    /** Возвращает агрегированное состояние чата и синхронизации. */
    fun getSyncState(): Single<ChatState>

    /** Отключается от чата. */
    fun disconnect(): Completable

    /** Отправляет сообщение в чат. */
    fun sendMessage(message: String): Completable

    /** Подключается к чату. */
    fun connect(): Completable

    /** Завершает чат, с уведомлениями или без. */
    fun finishChat(notifications: Boolean): Completable

    /** Отправляет файл в чат. */
    fun sendFile(data: ByteArray): Completable

    /**
     * Loads the MessageBatch for the given count and offset. The Single may emit null, so
     * callers must handle an absent batch.
     */
    fun getMessages(count: Int, offset: Int): Single<MessageBatch>

    /** Оценивает чат. */
    fun vote(score: Int): Completable

    /**
     * The count is nullable, so null is an accepted value here.
     */
    fun setUnreadMessageCount(count: Int?): Completable

    fun incrementUnreadMessageCount(): Completable

    /** Подписывается на локальные изменения сообщений чата. */
    fun observeMessages(subscriber: Observer<List<Message>>)

    /** Подписывается на изменения состояния sync/chat. */
    fun observeStatus(subscriber: Observer<ChatState>)
}
