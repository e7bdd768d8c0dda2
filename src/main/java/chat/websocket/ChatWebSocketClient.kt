/*
 * Keeps a reconnecting OkHttp WebSocket chat connection and exposes the server's actions as RxJava
 * streams. start() subscribes to an Observable whose creation stores the emitter, marks the client
 * active and opens the socket; stop() disposes that subscription, which disconnects and clears the
 * active flag. OkHttp delivers callbacks to this listener: on open it sends a "start" command,
 * each incoming frame is parsed into a ChatCommand and becomes a ChatMessage on messageSubject,
 * and open, close and failure become ChatEvent values on the emitter. After a close or failure it
 * waits five seconds and reconnects while still active, and a ping goes out every ten seconds
 * while connected.
 */
package chat.websocket

import app.model2.RoomAuth
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject

class ChatWebSocketClient() : WebSocketListener() {
    private val logger: Logger = Logger.getLogger(ChatWebSocketClient::class.java.name)
    private val headers: MutableMap<String, String> = HashMap()
    private lateinit var socket: WebSocket
    /**
     * Set only in onEmitterCreated, so the callbacks and dispatchMessage that use it require
     * start() to have run first, or the lateinit access throws.
     */
    private lateinit var emitter: ObservableEmitter<ChatEvent>
    /**
     * A PublishSubject replays nothing, so observers added through subscribeToMessages see only
     * messages that arrive after they subscribe.
     */
    private val messageSubject: io.reactivex.subjects.PublishSubject<ChatMessage> = io.reactivex.subjects.PublishSubject.create()
    lateinit var url: String
    lateinit var chat: RoomAuth

    private var pingSubscription: Disposable? = null
    private var connectSubscription: Disposable? = null

    /**
     * Stays true from emitter creation until disposal; reconnect reads it both before and after
     * its delay, so a stop() during the wait prevents the new connection.
     */
    var isActive = false
        private set

    private val client = OkHttpClient.Builder()
            .readTimeout(10000, TimeUnit.SECONDS)
            .writeTimeout(10000, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()

    /**
     * Becomes true as soon as newWebSocket returns, before the handshake finishes; it keeps
     * connect and disconnect from acting twice.
     */
    private var connected = false
    private val reconnectDelayMs = 5000L

    fun start(url: String, chat: RoomAuth) {
        this.url = url
        this.chat = chat
        // Observable.create runs onEmitterCreated when subscribed, so the first connect happens
        // synchronously inside start().
        connectSubscription = Observable.create { e: ObservableEmitter<ChatEvent> -> onEmitterCreated(e) }
                .doOnDispose { onEmitterDisposed() }
                .doOnError { t: Throwable -> onEmitterError(t) }
                .subscribe { e: ChatEvent -> onEvent(e) }
    }

    fun stop() {
        // Disposal runs doOnDispose, which leads to onEmitterDisposed and disconnect.
        connectSubscription?.dispose()
    }

    private fun disconnect() {
        if (connected) {
            logger.log(Level.INFO, "Disconnecting...")
            pingSubscription?.dispose()
            socket.close(1000, "")
            connected = false
        } else {
            logger.log(Level.INFO, "Already disconnected")
        }
    }

    /**
     * Builds one flat JSON object with "action" plus each header as a top-level property; strings
     * stay primitives and other values go through Gson, which must yield a JSON object or
     * asJsonObject throws. For example, ChatCommand("ping") becomes {"action":"ping"}.
     */
    private fun buildMessage(command: ChatCommand): String {
        val messageData = JsonObject()
        if (command.command != null) {
            messageData.addProperty("action", command.command)
        }
        for ((key, value) in command.headers) {
            if (value is String) {
                messageData.addProperty(key, value)
            } else {
                messageData.add(key, Gson().toJsonTree(value).asJsonObject)
            }
        }
        if (command.payload != null) {
            messageData.add("payload", Gson().toJsonTree(command))
        }
        return messageData.toString()
    }

    private fun onEmitterCreated(it: ObservableEmitter<ChatEvent>) {
        emitter = it
        isActive = true
        connect()
    }

    private fun onEmitterDisposed() {
        disconnect()
        isActive = false
    }

    private fun onEmitterError(t: Throwable) {
        logger.log(Level.WARNING, t.localizedMessage)
    }

    private fun onEvent(it: ChatEvent) {
        when (it.type) {
            ChatEvent.EventType.OPENED -> {

            }
            ChatEvent.EventType.CLOSED -> {

            }
            ChatEvent.EventType.ERROR -> {
            }
        }
    }

    /**
     * Actions not listed here, such as "pong" or "UNKNOWN", are only logged; "connected" also
     * emits OPENED on the lifecycle stream.
     */
    private fun dispatchMessage(command: ChatCommand) {
        when (command.command) {
            "finish" -> {
                this.messageSubject.onNext(ChatMessage("finish", null))
            }
            "connected" -> {
                this.emitter.onNext(ChatEvent(ChatEvent.EventType.OPENED))
                this.messageSubject.onNext(ChatMessage("connected", null))
            }
            "vote" -> {
                this.messageSubject.onNext(ChatMessage("vote", null))
            }
            "message" -> {
                this.messageSubject.onNext(ChatMessage("message", command.payload.toString()))
            }
        }
        logger.log(Level.INFO, "onMessage payload: ${command.payload}, headers:" + command.headers + ", command: " + command.command)
    }

    private fun connect() {
        if (!connected) {
            logger.log(Level.INFO, "Connecting...")
            val request = Request.Builder().url(url).build()
            socket = client.newWebSocket(request, this)
            connected = true
            // Disposing the old timer first keeps reconnects from stacking ping timers; the
            // interval sends its first ping at once, then one every 10 seconds.
            pingSubscription?.dispose()
            // Keep-alive ping every 10 seconds
            pingSubscription = Observable.interval(0, 10, TimeUnit.SECONDS).subscribe { x ->
                sendPing(x)
            }
        } else {
            logger.log(Level.INFO, "Already connected")
        }
    }

    private fun sendPing(it: Long) {
        val rs = ChatCommand("ping")
        socket.send(buildMessage(rs))
    }

    /**
     * Input that is not JSON or lacks "action" makes JSONObject or getString throw out of
     * onMessage. Only "message" reads "body"; for example, {"action":"message","body":"hi"} gives
     * ChatCommand("message", {}, "hi"), and every other action gets an empty body.
     */
    private fun parseMessage(s: String?): ChatCommand {
        if (s.isNullOrBlank()) return ChatCommand("UNKNOWN")
        val rootJson = JSONObject(s)
        val action = rootJson.getString("action")
        var body = ""
        when (action) {
            "message" -> {
                body = rootJson.getString("body")
            }
            "pong" -> {

            }
        }
        return ChatCommand(action, HashMap(), body)
    }

    /**
     * disconnect must run first so connected is false, else connect would just log "Already
     * connected"; the 5000 ms sleep blocks the calling callback thread.
     */
    private fun reconnect() {
        if (isActive) {
            disconnect()
            Thread.sleep(reconnectDelayMs)
            if (isActive) connect()
        }
    }

    fun subscribeToMessages(messageObserver: Observer<ChatMessage>) {
        this.messageSubject.subscribe(messageObserver)
    }

    /**
     * Reconnects after any close while active; after stop() the flag is already false, so no new
     * socket is opened.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        this.emitter.onNext(ChatEvent(ChatEvent.EventType.CLOSED))
        logger.log(Level.INFO, "onClosed reason: " + reason + ", code: " + code)
        reconnect()
    }

    /**
     * Replies to the peer's close frame with the same code and reason, completing the close so
     * onClosed follows.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, reason)
        logger.log(Level.INFO, "onClosing reason: " + reason + ", code: " + code)
    }

    /**
     * Emits ERROR carrying the cause, then reconnects like onClosed.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        this.emitter.onNext(ChatEvent(ChatEvent.EventType.ERROR, t))
        logger.log(Level.INFO, "onFailure", t)
        reconnect()
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        logger.log(Level.INFO, "onMessage() $bytes")
        dispatchMessage(parseMessage(bytes.toString()))
    }

    /**
     * Sends the RoomAuth under the "body" key, giving {"action":"start","body":{...}}.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        val stompCommand = ChatCommand("start", hashMapOf("body" to chat))
        socket.send(buildMessage(stompCommand))
        logger.log(Level.INFO, "onOpen")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        logger.log(Level.INFO, "onMessage() $text")
        dispatchMessage(parseMessage(text))
    }

    /**
     * A lifecycle event; the throwable is filled in only by the onFailure path.
     */
    class ChatEvent {
        val type: EventType
        private val throwable: Throwable?

        enum class EventType {
            OPENED, CLOSED, ERROR
        }

        constructor(type: EventType) {
            this.type = type
            throwable = null
        }

        constructor(type: EventType, throwable: Throwable) {
            this.type = type
            this.throwable = throwable
        }
    }

    /**
     * Serves both outgoing commands, built from command and headers, and incoming ones, where
     * payload is set only by the secondary constructor.
     */
    class ChatCommand(val command: String, val headers: Map<String, Any?> = HashMap()) {
        constructor(command: String, headers: Map<String, Any?>, payload: String) : this(command, headers) {
            this.payload = payload
        }

        var payload: Any? = null
            private set

        companion object {
            private val HEADER_PATTERN = Pattern.compile("([^:\\s]+)\\s*:\\s*([^:\\s]+)")
        }
    }

    /**
     * Carries the action name and, only for "message", the body text.
     */
    data class ChatMessage(
        val action: String,
        val message: String?
    )
}
