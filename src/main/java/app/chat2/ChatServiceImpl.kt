/*
 * Keeps one chat session in step across the REST API, a websocket and the app cache, and pushes
 * updates to UI observers. Socket events reach socketListener, which parses message batches into
 * messagesSubject and updates the cached ChatStartInfo flags, emitting the mapped state through
 * chatSubject. getChat and startChat obtain the chat, and startChat also opens the socket. The
 * send methods may start a chat and then block until the socket reports "connected". Each change
 * to chat is mirrored into appCache.rocketChat.
 */
package app.chat2

import api.ApiService
import api.response.GetMessagesResponse
import app.chat.ChatState
import app.chat.Message
import app.mapper.MessageMapper
import app.model2.MessageEntity
import chat.websocket.ChatWebSocketClient
import chat.ChatStartInfo
import com.google.gson.GsonBuilder
import app.network.error.ApiException
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import ru.obterel.android.data.cache.AppCache
import java.util.concurrent.TimeUnit

class ChatServiceImpl(
    private val api: ApiService,
    private val mapper: MessageMapper,
    private val appCache: AppCache
) : ChatService {
    /**
     * Observers get only batches emitted after they subscribe, with no replay, so a late
     * subscriber misses earlier messages.
     */
    private val messagesSubject = PublishSubject.create<List<Message>>()
    private val chatSubject = PublishSubject.create<ChatState>()
    /**
     * Set on the socket's thread by the "connected" event and polled by waitForConnection on
     * another thread, so the write must be visible across threads.
     */
    @Volatile
    private var connected = false
    /**
     * Seeded from the cache so a chat from an earlier instance is reused. startChat replaces it,
     * and getChat clears it when it is no longer active.
     */
    private var chat: ChatStartInfo? = appCache.rocketChat
    private val socket = ChatWebSocketClient()
    private val gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssz")
        .create()
    /**
     * onSubscribe, onError and onComplete do nothing, so socket errors and completion never reach
     * the UI subjects.
     */
    private val socketListener = object : Observer<ChatWebSocketClient.ChatMessage> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(msg: ChatWebSocketClient.ChatMessage) {
            if (msg.action == "message") {
                // The payload must be a JSON array of MessageEntity. Any parse failure gives an
                // empty list, and empty batches are not emitted, so malformed frames are dropped
                // silently.
                val data = runCatching {
                    gson.fromJson(msg.message, Array<MessageEntity>::class.java).toList()
                }.getOrDefault(emptyList())
                if (data.isNotEmpty()) {
                    messagesSubject.onNext(mapper.mapMessages(data))
                }
            } else if (msg.action == "finish") {
                // With no chat, the event is ignored. Otherwise the chat is marked finished with
                // voted cleared, then cached and emitted, and disconnect stops the socket and
                // resets connected.
                val activeChat = chat ?: return
                activeChat.voted = false
                activeChat.finished = true
                appCache.rocketChat = activeChat
                chatSubject.onNext(mapper.mapThread(activeChat))
                disconnect()
            } else if (msg.action == "vote") {
                val activeChat = chat ?: return
                activeChat.voted = true
                appCache.rocketChat = activeChat
                chatSubject.onNext(mapper.mapThread(activeChat))
            } else if (msg.action == "connected") {
                val activeChat = chat ?: return
                // State is emitted before connected is set, so a sender waiting in
                // waitForConnection resumes only after observers have the state.
                chatSubject.onNext(mapper.mapThread(activeChat))
                connected = true
            }
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }

    init {
        socket.subscribeToMessages(socketListener)
    }

    /**
     * Reuses the cached chat without a new request when the server's open chat has the same
     * roomId. Otherwise startChat creates a chat and opens the socket.
     */
    override fun getChat(): Single<ChatStartInfo> {
        return api.openedChat
            .flatMap {
                val activeChat = chat
                if (activeChat != null && it.roomId == activeChat.info.roomId) {
                    Single.just(activeChat)
                } else {
                    startChat()
                }
            }
            // On failure fall back to the cached chat, dropping it when it is no longer usable
            .onErrorResumeNext { _: Throwable ->
                if (chat == null) {
                    return@onErrorResumeNext Single.error<ChatStartInfo> { ApiException.fromThrowable(Exception("Нет чата")) }
                } else if (!chat!!.isActive) {
                    appCache.rocketChat = null
                    chat = null
                    return@onErrorResumeNext Single.error<ChatStartInfo> { ApiException.fromThrowable(Exception("Нет чата")) }
                }
                // Reached only with a cached chat that is still active. Its state is re-emitted so
                // observers get it even though the server call failed.
                Single.just(chat!!).doOnSuccess { chat ->
                    chatSubject.onNext(
                        mapper.mapThread(chat)
                    )
                }
            }
    }

    /**
     * The side effects run only on success: replace chat, cache it, emit its state, and start the
     * socket unless one is running. Errors pass through unchanged.
     */
    fun startChat(): Single<ChatStartInfo> {
        return api.chatStart().doOnSuccess { res ->
            chat = res
            appCache.rocketChat = res
            chatSubject.onNext(mapper.mapThread(res))
            syncChat(res)
        }
    }

    override fun disconnect() {
        // Reset first, so a later waitForConnection waits for a fresh "connected" event.
        connected = false
        socket.stop()
    }

    /**
     * When a cached chat has isActive false, the message goes straight to the API with voted
     * cleared. Otherwise a new chat is started, and the send waits for the socket before using
     * that chat's info.
     */
    override fun sendMessage(message: String): Completable {
        if (chat != null && !chat!!.isActive) {
            chat!!.voted = false
            appCache.rocketChat = chat
            return api.chatSendMessage(message, chat!!.info)
        }
        return startChat()
            .flatMapCompletable {
                waitForConnection()
                    .andThen(api.chatSendMessage(message, chat!!.info))
            }
    }

    override fun connect() {
        // Starts the socket only for a cached chat with isActive false and no running socket; in
        // every other case it does nothing.
        if (chat != null && !chat!!.isActive) {
            if (socket.isActive) {
                return
            }
            socket.start(chat!!.server.url, chat!!.info)
        }
    }

    override fun finishChat(notifications: Boolean): Completable {
        // Requires a chat, because chat!! is read when the call is made. With notifications true
        // the chat is marked finished and the socket stops; with false only voted is cleared.
        return api.chatFinish(notifications, chat!!.info)
            .doOnComplete {
                if (chat == null) {
                    return@doOnComplete
                }
                if (notifications) {
                    chat!!.finished = true
                    appCache.rocketChat = chat
                    chatSubject.onNext(mapper.mapThread(chat!!))
                    disconnect()
                } else {
                    chat!!.voted = false
                    appCache.rocketChat = chat
                    chatSubject.onNext(mapper.mapThread(chat!!))
                }
            }
    }

    /**
     * Same branching as sendMessage, but sends the bytes through chatSendFile.
     */
    override fun sendAudio(data: ByteArray): Completable {
        if (chat != null && !chat!!.isActive) {
            chat!!.voted = false
            appCache.rocketChat = chat
            return api.chatSendFile(data, chat!!.info)
        }
        return startChat()
            .flatMapCompletable {
                waitForConnection()
                    .andThen(api.chatSendFile(data, chat!!.info))
            }
    }

    override fun getHistory(next: Int, limit: Int): Single<GetMessagesResponse> {
        // Needs no chat; next and limit are forwarded unchanged.
        return api.getMessages(next, limit)
    }

    override fun vote(pos: Int): Completable {
        // Captured locally so doOnComplete updates this same instance, even if the field is
        // replaced meanwhile. With no chat, the call completes without a request.
        val chat = this.chat
        if (chat == null) {
            return Completable.complete()
        }
        return api.chatVote(pos, chat.info).doOnComplete {
            chat.vote = pos
            appCache.rocketChat = chat
            chatSubject.onNext(mapper.mapThread(chat))
        }
    }

    override fun observeChat(observer: Observer<ChatState>) {
        // Delivery happens on the Android main thread, and each call adds another subscription.
        chatSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun subscribe(observer: Observer<List<Message>>) {
        messagesSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    // Blocks until the socket reports a connection, failing after 30 seconds
    private fun waitForConnection(): Completable {
        // Polls on the subscribing thread every 500 ms. If "connected" arrives 1.2 s in, the check
        // after the sleep ending at 1.5 s sees it. With no event, timeout fails the Completable
        // after 30 s.
        return Completable.fromCallable {
            while (!connected) {
                Thread.sleep(500)
            }
        }.timeout(30L, TimeUnit.SECONDS)
    }

    private fun syncChat(chat: ChatStartInfo) {
        // Prevents a second socket from starting while one is active.
        if (socket.isActive) {
            return
        }
        socket.start(chat.server.url, chat.info)
    }
}
