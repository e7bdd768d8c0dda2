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

    /** Удаляет локальный snapshot синхронизации. */
    fun clearCache(): Completable

    /** Сохраняет токен для последующей синхронизации. */
    fun saveToken(token: String): Completable

    /** Запускает logout в sync-слое. */
    fun logout(): Completable

    /** Включает или выключает уведомления в sync-слое. */
    fun setNotifications(enabled: Boolean): Completable

    /** Загружает аватар в sync-слой. */
    fun uploadAvatar(data: ByteArray): Completable

    /**
     * Loads the MessageBatch for the given operation id and index. The Single may emit null, so
     * callers must handle an absent batch.
     */
    fun getRoute(operationId: Int, index: Int): Single<MessageBatch>

    /** Удаляет конкретную запись sync-кэша. */
    fun cancelSync(id: Int): Completable

    /**
     * Priority is nullable, so null is an accepted value here.
     */
    fun setPriority(priority: Int?): Completable

    fun resetSession(): Completable

    /** Подписывается на локальные изменения сообщений чата. */
    fun observeMessages(subscriber: Observer<List<Message>>)

    /** Подписывается на изменения состояния sync/chat. */
    fun observeStatus(subscriber: Observer<ChatState>)
}
