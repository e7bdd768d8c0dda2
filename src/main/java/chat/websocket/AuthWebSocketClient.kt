/*
 * Keeps an OkHttp WebSocket open to an auth endpoint and turns its JSON traffic into Rx streams.
 * connect() builds an Observable whose subscription marks the client active and opens the socket.
 * The listener callbacks then send a start command carrying ClientInfo, ping every 10 seconds, and
 * parse incoming frames into AuthMessage values pushed to a PublishSubject. Close and failure
 * callbacks report a ConnectionEvent through the stored emitter and, while active, reopen the
 * socket after a 5 second pause. connect must run before any callback or updateConnection, since
 * emitter, url and info are lateinit.
 */
package chat.websocket

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

class AuthWebSocketClient : WebSocketListener() {
    private val logger = Logger.getLogger(AuthWebSocketClient::class.java.name)
    /**
     * A PublishSubject hands an observer only the messages emitted after it subscribes; earlier
     * ones are not replayed.
     */
    private val messageSubject: io.reactivex.subjects.PublishSubject<AuthMessage> = io.reactivex.subjects.PublishSubject.create()

    private val httpClient: OkHttpClient = OkHttpClient.Builder()
            .readTimeout(10000L, TimeUnit.SECONDS)
            .writeTimeout(10000L, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()

    private val reconnectDelayMs: Long = 5000L
    lateinit var info: ClientInfo
    lateinit var url: String
    /**
     * True while the connection is wanted: set when the Observable is subscribed and cleared on
     * dispose; reconnect checks it.
     */
    private var active = false
    private lateinit var emitter: ObservableEmitter<ConnectionEvent>
    /**
     * Set as soon as the socket is requested, before onOpen fires; it is the guard that keeps
     * openSocket and disconnect from acting twice.
     */
    private var connected = false
    private lateinit var webSocket: WebSocket
    private var pingTimer: Disposable? = null
    private var subscription: Disposable? = null

    fun isActive(): Boolean {
        return active
    }

    private fun disconnect() {
        if (connected) {
            logger.log(Level.INFO, "Disconnecting...")
            if (pingTimer != null) {
                pingTimer!!.dispose()
            }
            // 1000 is the WebSocket normal-closure code.
            webSocket.close(1000, "")
            connected = false
        } else {
            logger.log(Level.INFO, "Already disconnected")
        }
    }

    /**
     * Builds the outgoing JSON: the command becomes "action", String headers become plain
     * properties and other header values go through Gson; CommandMessage("ping") yields
     * {"action":"ping"}.
     */
    private fun compileMessage(message: CommandMessage): String {
        val json = JsonObject()
        if (message.command != null) {
            json.addProperty("action", message.command)
        }
        for ((k, value) in message.headers) {
            if (value is String) {
                json.addProperty(k, value)
            } else {
                val element = Gson().toJsonTree(value)
                // asJsonObject throws IllegalStateException unless the value serializes to a JSON
                // object, so non-String header values must be objects such as ClientInfo.
                json.add(k, element.asJsonObject)
            }
        }
        if (message.payload != null) {
            json.add("payload", Gson().toJsonTree(message))
        }
        logger.log(Level.INFO, "compileMessage $json")
        return json.toString()
    }

    private fun openSocket() {
        if (!connected) {
            logger.log(Level.INFO,"Connecting...")
            val request = Request.Builder().url(url).build()
            // Passing this as the listener makes this socket drive onOpen, onMessage, onClosing,
            // onClosed and onFailure below.
            webSocket = httpClient.newWebSocket(request, this)
            connected = true
            if (pingTimer != null) pingTimer!!.dispose()
            // The initial delay is 0, so a ping goes out at once and then every 10 seconds until
            // disconnect or the next openSocket disposes the timer.
            pingTimer = io.reactivex.Observable
                .interval(0, 10, TimeUnit.SECONDS)
                .subscribe { webSocket.send(compileMessage(CommandMessage("ping"))) }
        } else {
            logger.log(Level.INFO,"Already connected")
        }
    }

    @Throws(JSONException::class)
    private fun parseMessage(text: String?): CommandMessage {
        // Null or blank text maps to "UNKNOWN", which handleCommand only logs.
        if (text.isNullOrBlank()) {
            return CommandMessage("UNKNOWN")
        }
        val json = JSONObject(text)
        // getString throws JSONException when "action" is absent, and the exception propagates out
        // of onMessage.
        val action = json.getString("action")
        val raw = when {
            // Only "confirm" carries data, read from its string "body"; "pong" and every other
            // action get an empty payload.
            action == "confirm" -> json.getString("body")
            action == "pong" -> {
                ""
            }
            else -> {
                ""
            }
        }
        return CommandMessage(action, HashMap(), raw)
    }

    private fun handleCommand(command: CommandMessage) {
        // Only "connected" and "confirm" reach message observers; every other command, pong
        // included, is only logged.
        when (command.command) {
            "connected" -> {
                // OPENED is emitted when the server sends "connected", not when OkHttp calls
                // onOpen.
                emitter.onNext(ConnectionEvent(ConnectionEvent.EventType.OPENED))
                messageSubject.onNext(AuthMessage("connected", null))
            }
            "confirm" -> {
                messageSubject.onNext(AuthMessage("confirm", "${command.payload}"))
            }
        }
        logger.log(Level.INFO,"onMessage payload: ${command.payload.toString()}, headers:" + command.headers +
                ", command: " + command.command)
    }

    // Reopens the socket after a delay while the connection is still wanted
    private fun reconnect() {
        if (active) {
            disconnect()
            // Blocks the calling thread, which here is the OkHttp callback thread of the closed or
            // failed socket.
            Thread.sleep(reconnectDelayMs)
            openSocket()
        }
    }


    fun connect(url: String, info: ClientInfo) {
        this.url = url
        this.info = info
        // The create block runs at subscribe time, so this call immediately stores the emitter,
        // sets active and opens the socket.
        subscription = Observable.create { emitter: ObservableEmitter<ConnectionEvent> ->
            this.emitter = emitter
            active = true
            openSocket()
        }
            .doOnDispose {
                // Reached through stop(): closes the socket, then clears active, after which
                // reconnect does nothing.
                disconnect()
                active = false
            }
            .doOnError { throwable -> logger.log(Level.WARNING, throwable.localizedMessage) }
            .subscribe { connectionEvent ->
                when (connectionEvent.type) {
                    ConnectionEvent.EventType.OPENED -> {
                    }
                    ConnectionEvent.EventType.CLOSED -> {
                    }
                    ConnectionEvent.EventType.ERROR -> {
                    }
                    else -> {
                    }
                }
            }
    }

    fun stop() {
        subscription?.dispose()
    }

    /**
     * Attaches to the same messageSubject as subscribeMessages.
     */
    fun subscribe2(messageObserver: Observer<AuthMessage>) {
        this.messageSubject.subscribe(messageObserver)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        // Uses the emitter stored by connect; a callback arriving before connect would hit the
        // uninitialized lateinit.
        emitter.onNext(ConnectionEvent(ConnectionEvent.EventType.CLOSED))
        logger.log(Level.INFO,"onClosed reason: $reason, code: $code")
        reconnect()
    }

    override fun onClosing(websocket: WebSocket, code: Int, reason: String) {
        // Echoing the server's close code and reason completes the close handshake, after which
        // OkHttp calls onClosed.
        websocket.close(code, reason)
        logger.log(Level.INFO,"onClosing reason: $reason, code: $code")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        emitter.onNext(ConnectionEvent(ConnectionEvent.EventType.ERROR, t))
        logger.log(Level.INFO, "onFailure", t)
        reconnect()
    }

    @Throws(JSONException::class)
    override fun onMessage(webSocket: WebSocket, text: String) {
        logger.log(Level.INFO,"onMessage() $text")
        handleCommand(parseMessage(text))
    }

    @Throws(JSONException::class)
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        logger.log(Level.INFO,"onMessage() $bytes")
        handleCommand(parseMessage(bytes.toString()))
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        val headers = HashMap<String, Any>()
        headers["body"] = info
        // Sends the start command with info under "body". Gson writes it with the phone and
        // transport names, giving {"action":"start","body":{"phone":…,"transport":…}}.
        this.webSocket.send(
            compileMessage(
                CommandMessage(
                    "start",
                    headers
                )
            )
        )
        logger.log(Level.INFO,"onOpen")
    }

    fun subscribeMessages(observer: Observer<AuthMessage>) {
        messageSubject.subscribe(observer)
    }

    fun updateConnection(url: String, info: ClientInfo) {
        // Uses ClientInfo.equals, so a new instance with the same phone and type does not restart
        // the connection.
        if (url != this.url || info != this.info) {
            // stop must come first so the old subscription disconnects before connect opens a new
            // socket; otherwise the connected flag would make openSocket skip.
            stop()
            connect(url, info)
        }
    }


    /**
     * Equality and hash use both action and message, so two messages with equal fields compare
     * equal.
     */
    class AuthMessage(val action: String, val message: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthMessage) return false

            if (action != other.action) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = action.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AuthMessage(action=$action, message=$message)"
        }
    }

    class ConnectionEvent {

        enum class EventType {
            OPENED, CLOSED, ERROR
        }

        /**
         * Set only by the two-argument constructor, which onFailure uses.
         */
        private var throwable: Throwable? = null
        val type: EventType

        constructor(type: EventType) {
            this.type = type
        }

        constructor(type: EventType, throwable: Throwable) {
            this.type = type
            this.throwable = throwable
        }
    }

    class CommandMessage {
        /**
         * The single-argument constructor leaves headers as this empty map, so compileMessage adds
         * only the action.
         */
        var headers: Map<String, Any> = HashMap()
            private set
        val command: String

        var payload: Any?
            private set

        constructor(command: String, headers: Map<String, Any>) {
            this.command = command
            this.headers = headers
            this.payload = null
        }

        constructor(command: String, headers: Map<String, Any>, payload: String) {
            this.command = command
            this.headers = headers
            this.payload = payload
        }

        constructor(command: String) {
            this.command = command
            this.payload = null
        }
    }

    /**
     * Gson writes phone under "phone" and type under "transport" when the info is sent as the
     * start body.
     */
    class ClientInfo(@field:com.google.gson.annotations.SerializedName("phone") private val phone: String, @field:com.google.gson.annotations.SerializedName("transport") private val type: String) {

        /**
         * Two infos are equal when both phone and type match; updateConnection relies on this to
         * decide whether to reconnect.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is ClientInfo) return false

            if (if (this.phone != null) this.phone != o.phone else o.phone != null) return false
            return if (this.type != null) this.type == o.type else o.type == null
        }

        override fun hashCode(): Int {
            var result = if (this.phone != null) this.phone.hashCode() else 0
            result = 31 * result + if (this.type != null) this.type.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "Info(phone=$phone, type=$type)"
        }
    }
}
