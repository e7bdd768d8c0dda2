package stub.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in of the shop server for runs and tests on this machine: HTTP under /api/, the log
 * collector under /collector/, the routing service under /routing/ and the login and chat sockets
 * under /ws/, all on 127.0.0.1. State lives in memory; the catalog, cities and content are read
 * from the files in stubs/data. Every answer is computed from the request and that state.
 * An order moves on to its next status every [statusStep] milliseconds.
 */
class ShopStub(private val dataDir: File = findDataDir(), var statusStep: Long = 60_000) {
    /** Milliseconds the shop's clock runs ahead of this machine's: a test moves it on to let the orders age. */
    var later = 0L
    val server = MockWebServer()
    val codes = SignInCodes()
    val billing = Billing()
    /** Bodies the log collector received, newest last. */
    val logs = CopyOnWriteArrayList<JsonObject>()

    private val dates = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz").apply { timeZone = TimeZone.getTimeZone("GMT+5") }
    /** The birthdate as the app sends it; the profile carries it as a date. */
    private val birthdates = SimpleDateFormat("dd.MM.yyyy").apply { timeZone = dates.timeZone }
    private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssz").create()
    private fun load(name: String) = JsonParser().parse(File(dataDir, name).readText())
    private val settings = load("settings.json").asJsonObject
    private val cities = load("cities.json").asJsonArray.map { it.asJsonObject }
    private val catalog = load("catalog.json").asJsonObject
    private val content = load("content.json").asJsonObject
    private val products = catalog["products"].asJsonArray.map { it.asJsonObject }.associateBy { it["id"].asInt }
    private val modifierItems = products.values.flatMap { p -> p["modifier_items"]?.asJsonArray?.map { it.asJsonObject } ?: emptyList() }
        .associateBy { it["product_id"].asInt }

    class User(val phone: String, val token: String, val id: Int) {
        var profile = JsonObject()
        val addresses = mutableListOf<JsonObject>()
        val cards = mutableListOf<JsonObject>()
        /** Cards of the user's card orders that asked to save them, by order number, kept once billing has the order paid. */
        val cardsToKeep = mutableMapOf<String, JsonObject>()
        /** Compensations owed to the user ({id, amount, code}); a cart may spend them. */
        val compensations = mutableListOf<JsonObject>()
        var bonusCard: JsonObject? = null
        val searches = mutableListOf<String>()
        var chat: Chat? = null
        /** Suggestions and reviews the user sent, oldest first. */
        val feedback = mutableListOf<JsonObject>()
        var pushToken: String? = null
        val receivedPushes = mutableListOf<JsonElement?>()
    }
    class Item(val id: Int, var quantity: Double, val modifiers: List<Int>, var comments: List<Int> = emptyList())
    class Cart {
        val items = mutableListOf<Item>()
        var deliveryType = "delivery"
        var cityId: Int? = null
        var departmentId: Int? = null
        var address: JsonElement? = null
        var time: Date? = null
        var promocode: String? = null
        /** Promo events the user dropped, and the gifts picked per promo event (product id to count). */
        var promoEventsOff = setOf<Int>()
        var gifts = mapOf<Int, Map<Int, Int>>()
        var bonuses = 0
        var compensations = listOf<Int>()
        var flags: JsonElement? = null
    }
    class Order(val number: String, val id: Int, val owner: String, val cart: JsonObject, val paymentType: String, val created: Date) {
        val statuses = mutableListOf<Pair<Int, Date>>()
        var score: JsonObject? = null
        var tips: Int? = null
        val complete get() = statuses.last().first >= 4
        val cancelled get() = statuses.last().first == 9
        /** A score is offered for a completed order that was not cancelled and has none yet. */
        val scorable get() = complete && !cancelled && score == null
    }
    class Chat(val roomId: String) {
        val messages = mutableListOf<JsonObject>()
        var finished = false
        var vote: Int? = null
        var socket: WebSocket? = null
    }

    /** Users by phone. */
    val users = mutableMapOf<String, User>()
    private val carts = mutableMapOf<String, Cart>()
    private val orders = mutableListOf<Order>()
    private var uploads = 0
    /** Files sent to the chat, served under /files/ by their number from 1. */
    private val files = mutableListOf<ByteArray>()

    fun start(port: Int = 0): ShopStub {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@ShopStub) { handle(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    fun url(path: String = "api/"): String = server.url("/$path").newBuilder().host("127.0.0.1").build().toString()

    /** What a person or test reads: the order's state as the billing stand-in sees it. */
    fun orderPaid(number: String) = billing.isPaid(number)

    private fun json(body: Any?, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun fail(message: String, code: String? = null, extra: Map<String, Any?> = emptyMap()) =
        json(mapOf("success" to false, "error_message" to message, "error_code" to code) + extra)

    private fun ok(extra: Map<String, Any?> = emptyMap()) = json(mapOf("success" to true) + extra)

    private fun handle(r: RecordedRequest): MockResponse {
        val url = r.requestUrl
        val path = url.encodedPath()
        val body = r.body.clone().readUtf8()
        return try {
            when {
                path == "/collector/log" -> { logs += JsonParser().parse(body).asJsonObject; json(mapOf("ok" to true)) }
                path.startsWith("/routing/route/v1/driving/") -> route(path.substringAfterLast('/'))
                path == "/ws/login" -> MockResponse().withWebSocketUpgrade(loginSocket())
                path == "/ws/chat" -> MockResponse().withWebSocketUpgrade(chatSocket())
                path.startsWith("/images/") -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(File(dataDir, path.substringAfterLast('/')).readBytes()))
                path.startsWith("/files/") -> MockResponse().setBody(Buffer().write(files[path.substringAfterLast('/').toInt() - 1]))
                path.startsWith("/api/") -> api(r, path.removePrefix("/api/"), url.queryParameterNames().associateWith { url.queryParameter(it) },
                    if (body.isNotEmpty() && r.getHeader("Content-Type")?.startsWith("application/json") == true) JsonParser().parse(body) else null)
                else -> MockResponse().setResponseCode(404)
            }
        } catch (e: Exception) {
            System.err.println("[stub] ${r.method} $path failed: $e")
            MockResponse().setResponseCode(500).setBody(e.toString())
        }
    }

    private fun api(r: RecordedRequest, path: String, q: Map<String, String?>, b: JsonElement?): MockResponse {
        val token = r.getHeader("Authorization")
        val user = token?.let { t -> users.values.firstOrNull { it.token == t } }
        if (token != null && user == null) return MockResponse().setResponseCode(403)
        val o = b?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        fun s(k: String) = o[k]?.takeUnless { it.isJsonNull }?.asString
        orders.forEach(::advance)
        val cartKey = user?.token ?: r.getHeader("uuid") ?: "anonymous"
        val cart = carts.getOrPut(cartKey) { Cart() }
        when (path) {
            "settings" -> return json(settings.deepCopy().apply { addProperty("unread_message_count", user?.chat?.messages?.count { !it["is_read"].asBoolean } ?: 0) })
            "banners" -> return json(mapOf("order_id" to user?.let { u -> orders.lastOrNull { it.owner == u.phone && !it.complete }?.id },
                "is_lock_version" to settings["is_lock_version"], "banners" to images(content["banners"]), "promo_pages" to content["promo_pages"]))
            "promo-page" -> return content["promo_pages"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == q["id"] }
                ?.let { json(mapOf("banners" to images(it["banners"]), "is_lock_version" to false)) } ?: MockResponse().setResponseCode(404)
            "info-page" -> return content["info_pages"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["type"].asString == q["type"] }
                ?.let { json(it) } ?: MockResponse().setResponseCode(404)
            "sbp/members" -> return json(mapOf("members" to content["sbp_members"]))
            "cities" -> return json(mapOf("cities" to cities.map { c -> c.deepCopy().apply { get("departments").asJsonArray.forEach { it.asJsonObject.remove("details") } } }, "expected_cities" to emptyList<Any>()))
            "departments" -> return cities.firstOrNull { it["id"].asString == q["city_id"] }?.let { c ->
                ok(mapOf("departments" to c["departments"].asJsonArray.map { d -> d.asJsonObject.let { it["details"].asJsonObject.deepCopy().apply {
                    addProperty("id", it["id"].asInt); addProperty("address", it["address_string"].asString)
                    addProperty("latitude", it["lat"].asString); addProperty("longitude", it["lng"].asString)
                    addProperty("is_mini", it["is_mini"].asBoolean); addProperty("is_full_day", it["is_full_day"].asBoolean) } } }))
            } ?: fail("Нет такого города")
            "catalog" -> return json(catalog.deepCopy().apply { remove("additional_sales") })
            "catalog/search" -> {
                val query = q["query"].orEmpty().lowercase()
                user?.searches?.apply { remove(query); add(0, query) }
                return json(mapOf("categories" to catalog["categories"], "products" to products.values.filter { it["name"].asString.lowercase().contains(query) }))
            }
            "catalog/item" -> return products[q["id"]?.toInt()]?.let { json(it) } ?: MockResponse().setResponseCode(404)
            "catalog/additional-sales" -> return json(mapOf("categories" to catalog["additional_sales"].asJsonArray.map { it.asJsonObject }.map { s ->
                mapOf("title" to s["title"], "products" to s["products"].asJsonArray.map { products[it.asInt] }) }))
            "login/types" -> return json(mapOf("types" to settings["login_types"]))
            "login/sms" -> {
                val phone = s("phone") ?: return fail("Нужен телефон")
                return codes.issue(phone, s("verify_type") ?: "sms").fold(
                    { ok(mapOf("retry_after" to 60, "retry_seconds" to 60)) },
                    { e -> fail("Слишком часто", "too_often", mapOf("retry_seconds" to (e as SignInCodes.TooOften).seconds, "retry_after" to e.seconds)) })
            }
            "login/socket" -> return ok(mapOf("ws" to url("ws/login").replace("http", "ws") + "?phone=" + q["phone"], "telegram_url" to "tg://localhost", "whatsapp_url" to null))
            "login/check" -> {
                val phone = s("phone") ?: return fail("Нужен телефон")
                val ext = o["ext"]?.takeIf { it.isJsonObject }?.asJsonObject
                val viaSocket = ext != null && codes.accept(phone, ext["hash"]?.asString)
                if (!viaSocket && !codes.accept(phone, s("code"))) return fail("Неверный код", "wrong_code")
                val u = users.getOrPut(phone) { User(phone, UUID.randomUUID().toString(), users.size + 1) }
                carts.remove(r.getHeader("uuid"))?.let { carts[u.token] = it }
                return json(mapOf("success" to true, "token" to u.token, "user_info" to profile(u)))
            }
        }
        if (path.startsWith("cart")) return cart(path, q, o, b, cart, user, cartKey)
        if (path.startsWith("geo/")) return geo(path, q, o)
        if (user == null) return MockResponse().setResponseCode(403)
        if (path == "chat/file") return chatFile(r, user)
        return account(path, q, o, b, user)
    }

    /** The banners with their images' paths (in stubs/data, served under /images/) made URLs of this stub. */
    private fun images(banners: JsonElement) = banners.deepCopy().apply {
        asJsonArray.map { it.asJsonObject }.filter { it["image_url"].isJsonPrimitive }.forEach { it.addProperty("image_url", url(it["image_url"].asString)) }
    }

    private fun city(id: Int?) = cities.firstOrNull { it["id"].asInt == id } ?: cities[0]

    private fun priceTime(c: JsonObject) = mapOf("success" to true, "price" to c["delivery_price"].asInt, "minutes" to 60, "min_sum" to c["minimum_amount"].asFloat)

    /** A point of the street: the city centre moved by the street's and the house's place in the list. */
    private fun point(c: JsonObject, street: Int, house: String?) =
        c["lat"].asDouble + 0.01 * (street + 1) to c["lng"].asDouble + 0.001 * (house?.filter(Char::isDigit)?.toIntOrNull() ?: 0)

    private fun address(c: JsonObject, street: Int, house: String?): Map<String, Any?> {
        val (lat, lon) = point(c, street, house)
        return mapOf("city_id" to c["id"].asInt, "city" to c["name"].asString, "street" to c["streets"].asJsonArray[street].asString,
            "house" to house, "lat" to lat, "lon" to lon, "success" to true)
    }

    private fun geo(path: String, q: Map<String, String?>, o: JsonObject): MockResponse {
        val c = city(o["city_id"]?.takeUnless { it.isJsonNull }?.asInt)
        val streets = c["streets"].asJsonArray.map { it.asString }
        return when (path) {
            "geo/price-time" -> json(priceTime(cities.minByOrNull { Math.hypot(it["lat"].asDouble - q["lat"]!!.toDouble(), it["lng"].asDouble - q["lon"]!!.toDouble()) }!!))
            "geo/suggestions" -> ok(mapOf("result" to streets.indices.filter { streets[it].lowercase().contains(o["query"].asString.lowercase()) }
                .map { address(c, it, null) }))
            "geo/coordinates" -> {
                val parts = o["address"].asString.split(", ")
                val street = streets.indexOf(parts.getOrNull(1))
                if (street < 0) json(mapOf("success" to false, "error" to "Адрес не найден"))
                else point(c, street, parts.getOrNull(2)).let { (lat, lon) -> json(mapOf("success" to true, "latitude" to lat, "longitude" to lon)) }
            }
            "geo/address" -> {
                val lat = o["latitude"].asDouble; val lon = o["longitude"].asDouble
                val street = streets.indices.minByOrNull { Math.abs(point(c, it, null).first - lat) }!!
                val house = (((lon - c["lng"].asDouble) / 0.001).toInt()).coerceAtLeast(1).toString()
                json(address(c, street, house) + mapOf("price" to if (o["estimate_price"]?.asBoolean == true) priceTime(c) else null))
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun profile(u: User) = u.profile.deepCopy().apply {
        keepPaidCards(u)
        addProperty("id", u.id); addProperty("phone", u.phone); addProperty("is_default_address", u.addresses.isNotEmpty())
        add("payment_cards", gson.toJsonTree(u.cards)); add("bonus_card", u.bonusCard); add("compensations", gson.toJsonTree(u.compensations))
        add("referral", gson.toJsonTree(referral(u)))
    }

    /** Each user's invitation: a code from the user's id and the shop's link that carries it. */
    private fun referral(u: User) = "FRIEND${u.id}".let { code ->
        mapOf("referral_link" to url("invite/$code"), "referral_status" to "Пригласить друга", "is_referral_offered" to false,
            "referral_friend_message" to "Друг получит бонусы за первый заказ по коду $code")
    }

    private fun keepPaidCards(u: User) = u.cardsToKeep.entries.removeIf { (number, card) ->
        billing.isPaid(number).also { paid -> if (paid) u.cards += card.apply { addProperty("id", (u.cards.maxOfOrNull { it["id"].asInt } ?: 0) + 1) } }
    }

    private fun account(path: String, q: Map<String, String?>, o: JsonObject, b: JsonElement?, u: User): MockResponse {
        fun s(k: String) = o[k]?.takeUnless { it.isJsonNull }?.asString
        val mine = orders.filter { it.owner == u.phone }
        fun order(id: String?) = mine.firstOrNull { it.id.toString() == id || it.number == id }
        return when (path) {
            "profile" -> if (b == null) json(profile(u)) else {
                listOf("email", "name", "sex").forEach { k -> o[k]?.takeUnless { it.isJsonNull }?.let { u.profile.add(k, it) } }
                s("birthdate")?.let { u.profile.addProperty("birthday", dates.format(birthdates.parse(it))) }
                json(mapOf("success" to true, "token" to u.token, "user_info" to profile(u)))
            }
            "profile/bonus-card" -> if (u.bonusCard != null) json(mapOf("success" to false, "error_message" to "Бонусная карта уже оформлена"))
                else { u.bonusCard = JsonObject().apply { addProperty("bonus", 0); addProperty("is_active", true)
                listOf("phone", "email", "name").forEach { addProperty(it, s(it)) } }; json(mapOf("success" to true, "error_message" to "")) }
            "profile/bonus-program" -> json(settings["bonus_program"])
            "profile/addresses" -> if (b == null) ok(mapOf("data" to u.addresses.filter { it["city_id"]?.asString == q["city_id"] })) else {
                u.addresses.removeIf { it["id"] == o["id"] }
                if (o["id"] == null || o["id"].isJsonNull) o.addProperty("id", newAddressId(u))
                u.addresses += o; json(mapOf("success" to true, "error_message" to ""))
            }
            "profile/addresses/delete" -> json(mapOf("success" to u.addresses.removeIf { it["id"].asInt == o["id"].asInt }, "error_message" to "Адрес не найден"))
            "profile/cards/delete" -> json(mapOf("success" to u.cards.removeIf { it["id"].asInt == o["id"].asInt }, "error_message" to "Карта не найдена"))
            "profile/cards/default" -> json(mapOf("success" to u.cards.any { it["id"].asInt == o["id"].asInt }, "error_message" to "Карта не найдена"))
                .also { u.cards.forEach { c -> c.addProperty("is_default", c["id"].asInt == o["id"].asInt) } }
            "profile/search-history" -> json(mapOf("popular_requests" to listOf("ролл"), "user_requests" to u.searches))
            "profile/search-history/delete" -> ok().also { u.searches.remove(s("user_request")) }
            "profile/feedback" -> ok().also { u.feedback += o }
            "push/token" -> ok().also { u.pushToken = s("push_token") }
            "push/received" -> ok().also { u.receivedPushes += o["message_id"] }
            "uploads" -> ok(mapOf("files_id" to ++uploads))
            "orders" -> json(mapOf("total_count" to mine.size, "orders" to mine.reversed().drop(q["offset"]!!.toInt()).take(q["limit"]!!.toInt()).map(::orderJson)))
            "orders/current" -> mine.lastOrNull { !it.complete }?.let { json(orderJson(it)) } ?: MockResponse().setResponseCode(404)
            "orders/item" -> order(q["id"])?.let { json(orderJson(it)) } ?: MockResponse().setResponseCode(404)
            "orders/statuses" -> json(order(q["page"]!!.toInt().toString())?.let(::statuses).orEmpty())
            "orders/cancel" -> order(s("order_id"))?.let {
                if (it.statuses.last().first > 1) json(mapOf("status" to "error", "error" to "Заказ уже готовится"))
                else { it.statuses += 9 to Date(); json(mapOf("status" to "success")) }
            } ?: json(mapOf("status" to "error", "error" to "Заказ не найден"))
            "orders/score" -> order(s("order_id"))?.let { it.score = o; ok(mapOf("order" to orderJson(it))) } ?: fail("Заказ не найден")
            "orders/score-info" -> mine.lastOrNull { it.scorable }?.let {
                json(mapOf("success" to true, "data" to mapOf("id" to it.id, "order_code" to it.number, "order_date" to it.created, "featured_product_photo" to "")))
            } ?: json(mapOf("success" to false))
            "orders/tips" -> order(s("order_id"))?.let { it.tips = o["amount"].asInt
                json(mapOf("success" to true, "payment_url" to billing.paymentUrl(url(), "tips-" + it.number))) } ?: json(mapOf("success" to false, "error" to "Заказ не найден"))
            "orders/tips-receipt" -> order(q["order_id"])?.let {
                if (billing.isPaid("tips-" + it.number)) json(mapOf("status" to "paid", "receiptUrl" to url("receipts/tips-" + it.number)))
                else json(mapOf("status" to "error", "error" to "Чаевые не оплачены"))
            } ?: MockResponse().setResponseCode(404)
            "orders/courier-route" -> order(q["order_id"])?.let { o2 ->
                val c = city(o2.cart["city_id"].asInt)
                val dep = c["departments"].asJsonArray.first().asJsonObject
                val to = o2.cart["delivery_address"]?.takeIf { it.isJsonObject }?.asJsonObject
                fun loc(lat: Double, lon: Double, done: Boolean) = mapOf("latitude" to lat, "longitude" to lon, "time" to System.currentTimeMillis(), "is_complete" to done)
                ok(mapOf("route" to mapOf("server_time" to System.currentTimeMillis(), "routing_url" to url("routing/"), "vehicle_type" to "car",
                    "courier_locations" to listOf(loc(dep["lat"].asDouble, dep["lng"].asDouble, true)),
                    "order_locations" to listOf(loc(to?.get("lat")?.asDouble ?: c["lat"].asDouble, to?.get("lon")?.asDouble ?: c["lng"].asDouble, o2.complete)))))
            } ?: fail("Заказ не найден")
            "orders/car-arrived" -> order(mine.lastOrNull()?.number)?.let { it.statuses += 5 to Date(); json(mapOf("success" to true, "error_message" to "")) }
                ?: json(mapOf("success" to false, "error_message" to "Нет заказа"))
            "chat/start" -> { val c = u.chat?.takeIf { !it.finished } ?: Chat(UUID.randomUUID().toString()).also { u.chat = it }; chatJson(u, c) }
            "chat/opened" -> u.chat?.takeIf { !it.finished }?.let { chatJson(u, it) } ?: fail("Нет чата")
            "chat/messages" -> json(mapOf("total_count" to (u.chat?.messages?.size ?: 0),
                "messages" to u.chat?.messages?.reversed()?.drop(q["offset"]!!.toInt())?.take(q["count"]!!.toInt()).orEmpty()))
            "chat/message" -> chatOf(u, o) { c -> post(c, o["message"].asString, true); post(c, "Оператор: получили «${o["message"].asString}»", false) }
            "chat/vote" -> chatOf(u, o) { c -> c.vote = o["rating"].asInt; c.socket?.send("""{"action":"vote"}""") }
            "chat/finish" -> chatOf(u, o) { c -> c.finished = true; c.socket?.send("""{"action":"finish"}""") }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun chatJson(u: User, c: Chat) = ok(mapOf("chat_info" to mapOf("roomId" to c.roomId, "userId" to u.id.toString(), "token" to u.token),
        "chat_config" to mapOf("url" to url("ws/chat").replace("http", "ws"), "operator_name" to "Оператор", "operator_avatar" to null)))

    private fun chatOf(u: User, o: JsonObject, action: (Chat) -> Unit): MockResponse {
        val c = u.chat?.takeIf { it.roomId == o["chat_info"]?.asJsonObject?.get("roomId")?.asString } ?: return fail("Нет чата")
        action(c); return ok()
    }

    private fun post(c: Chat, text: String, outgoing: Boolean, attachment: JsonObject? = null) {
        val m = JsonObject().apply { addProperty("id", c.messages.size + 1); addProperty("date", dates.format(Date())); addProperty("text", text)
            addProperty("is_outgoing", outgoing); add("attachments", JsonArray().apply { attachment?.let(::add) }); addProperty("is_read", outgoing) }
        c.messages += m
        c.socket?.send(gson.toJson(mapOf("action" to "message", "body" to gson.toJson(listOf(m)))))
    }

    /** A file sent to the chat is kept and posted as the user's message with it attached; a PNG or JPEG is an image. */
    private fun chatFile(r: RecordedRequest, u: User): MockResponse {
        val (head, bytes) = part(r, "file")
        files += bytes
        val image = String(bytes.copyOf(4), Charsets.ISO_8859_1).let { it.startsWith("\u0089PNG") || it.startsWith("\u00FF\u00D8") }
        val attachment = JsonObject().apply { addProperty("title", head.substringAfter("filename=\"").substringBefore('"'))
            addProperty("url", url("files/${files.size}")); addProperty("is_image", image) }
        val info = JsonObject().apply { add("chat_info", JsonParser().parse(String(part(r, "chat_info").second))) }
        return chatOf(u, info) { c -> post(c, "", true, attachment) }
    }

    /** The part of a multipart request with that name: its headers and its bytes. */
    private fun part(r: RecordedRequest, name: String): Pair<String, ByteArray> {
        val boundary = "--" + r.getHeader("Content-Type")!!.substringAfter("boundary=")
        val p = r.body.clone().readString(Charsets.ISO_8859_1).split(boundary).first { it.contains("name=\"$name\"") }
        return p.substringBefore("\r\n\r\n") to p.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }

    private fun chatSocket() = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val m = JsonParser().parse(text).asJsonObject
            when (m["action"].asString) {
                "start" -> synchronized(this@ShopStub) {
                    val room = m["body"].asJsonObject["roomId"].asString
                    users.values.firstOrNull { it.chat?.roomId == room }?.chat?.socket = webSocket
                    webSocket.send("""{"action":"connected"}""")
                }
                "ping" -> webSocket.send("""{"action":"pong"}""")
            }
        }

        /** The app closing its socket is answered, so the close handshake ends. */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, null) }
    }

    /** The messenger confirms the sign-in at once: the socket answers connected, then confirm. */
    private fun loginSocket() = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val m = JsonParser().parse(text).asJsonObject
            if (m["action"].asString != "start") return
            val start = m["body"].asJsonObject
            val phone = start["phone"].asString
            webSocket.send("""{"action":"connected"}""")
            val code = synchronized(this@ShopStub) { codes.issue(phone, start["transport"]?.asString ?: "messenger").getOrNull() ?: codes.lastCode(phone) }
            val ext = mapOf("phone" to phone, "hash" to code, "transport" to start["transport"]?.asString, "externalUserId" to phone.filter(Char::isDigit).takeLast(9).toLong())
            webSocket.send(gson.toJson(mapOf("action" to "confirm", "body" to gson.toJson(ext))))
        }
    }

    /**
     * Each pair of consecutive points becomes one step whose geometry is the straight line between
     * them, and all steps sit in a single leg with no distance or duration. A route/v1 driving
     * service instead answers with road geometry, one leg per pair of waypoints, and distances and
     * durations.
     */
    private fun route(points: String): MockResponse {
        val coords = points.split(';').map { p -> p.split(',').map { it.toDouble() } }
        if (coords.size < 2) return json(mapOf("code" to "NoRoute", "error" to "Нужно две точки"))
        return json(mapOf("code" to "Ok", "routes" to listOf(mapOf("legs" to listOf(mapOf("steps" to
            coords.zipWithNext().map { (a, c) -> mapOf("geometry" to Polyline.encode(listOf(a[1] to a[0], c[1] to c[0]))) }))))))
    }

    /**
     * The shop moves an order on by itself, a status every statusStep from its creation: accepted, cooking, on its way (a
     * delivery only), delivered. A cancel or the car's arrival stops it.
     */
    private fun advance(o: Order) {
        val path = if (courier(o)) listOf(1, 2, 3, 4) else listOf(1, 2, 4)
        val reached = (System.currentTimeMillis() + later - o.created.time) / statusStep.coerceAtLeast(1)
        for (i in 1 until path.size) if (i <= reached && o.statuses.last().first == path[i - 1]) o.statuses += path[i] to Date(o.created.time + i * statusStep)
    }

    private fun courier(o: Order) = o.cart["delivery_type"].asString == "delivery"

    /** The restaurant of a pickup, or the city's first, which cooks the deliveries. */
    private fun department(o: Order): JsonObject {
        val departments = city(o.cart["city_id"].asInt)["departments"].asJsonArray.map { it.asJsonObject }
        return departments.firstOrNull { it["id"].asString == o.cart["delivery_department_id"]?.takeUnless { it.isJsonNull }?.asString } ?: departments.first()
    }

    /** Where the order goes (a delivery's street and house) or is taken from, from its cart. */
    private fun place(o: Order) = mapOf("address" to o.cart["delivery_address"]?.takeIf { courier(o) && it.isJsonObject }?.asJsonObject
        ?.let { a -> listOf("street", "house").mapNotNull { a[it]?.takeUnless { it.isJsonNull }?.asString }.joinToString(", ") },
        "city_name" to city(o.cart["city_id"].asInt)["name"].asString, "department_name" to department(o)["name"].asString,
        "department_address" to department(o)["address_string"].asString)

    /** The department's courier takes tips for a delivery once it is on its way; amount is the tips given. */
    private fun tipsInfo(o: Order) = if (!courier(o) || o.statuses.none { it.first == 3 }) null
        else department(o)["courier"].asJsonObject.deepCopy().apply { o.tips?.let { addProperty("amount", it) } }

    /** Each line of an order has its own id, from the order's id and the line's place in it. */
    private fun numberLines(order: JsonObject, o: Order) =
        order["products"].asJsonArray.forEachIndexed { i, p -> p.asJsonObject.addProperty("order_product_id", o.id * 100 + i + 1) }

    private fun statuses(o: Order) = o.statuses.map { (code, date) ->
        mapOf("code" to code, "title" to STATUS[code], "description" to null, "date" to date, "complete" to (code >= 4))
    }

    private fun orderJson(o: Order) = o.cart.deepCopy().apply {
        addProperty("id", o.id); addProperty("code", o.number); add("amount", get("total_amount"))
        addProperty("payment_type", o.paymentType); addProperty("paid", o.paymentType == "cash" || billing.isPaid(o.number))
        add("status", gson.toJsonTree(statuses(o).last())); add("creation_date", gson.toJsonTree(o.created))
        addProperty("products_count", get("products").asJsonArray.size()); addProperty("is_complete", o.complete)
        addProperty("is_cancelled", o.cancelled); addProperty("can_cancel", o.statuses.last().first <= 1)
        addProperty("can_score", o.scorable); addProperty("has_score", o.score != null)
        add("order_score", o.score?.get("order_score")); o.tips?.let { addProperty("tips", it) }
        place(o).forEach { (k, v) -> addProperty(k, v) }; add("tips_info", tipsInfo(o)); numberLines(this, o)
    }

    fun cartJson(c: Cart, user: User?): JsonObject {
        val city = cities.firstOrNull { it["id"].asInt == c.cityId } ?: cities[0]
        val lines = c.items.map { i ->
            val p = products.getValue(i.id)
            val price = p["price"].asDouble + i.modifiers.sumOf { modifierItems[it]?.get("product_price")?.asDouble ?: 0.0 }
            mapOf("id" to i.id, "name" to p["name"], "weight" to p["weight"], "price" to price, "sale_price" to price, "is_countable" to true,
                "count_step" to 1, "quantity" to i.quantity, "max_quantity" to p["max_quantity"], "is_gift" to false, "kitchen_comments" to i.comments.map { mapOf("id" to it, "title" to "") },
                "modifiers" to i.modifiers.map { mapOf("id" to it, "name" to modifierItems[it]?.get("product_name"), "group_id" to modifierItems[it]?.get("group_id"), "is_default" to false) },
                "flags" to emptyList<String>(), "sum" to price * i.quantity)
        }
        val clean = lines.sumOf { it["sum"] as Double }
        val promo = settings["promocodes"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["code"].asString == c.promocode }
        val percent = promo?.takeIf { clean >= it["min_sum"].asDouble }?.get("percent")?.asInt ?: 0
        val discount = clean * percent / 100 + eventDiscount(c, clean, lines)
        val delivery = if (c.deliveryType == "delivery" && lines.isNotEmpty() && clean < city["free_delivery_sum"].asDouble) city["delivery_price"].asDouble else 0.0
        val bonuses = minOf(c.bonuses.toDouble(), (clean - discount) * settings["bonus_system"].asJsonObject["max_payment_percent"].asInt / 100)
        val spent = user?.compensations.orEmpty().filter { it["id"].asInt in c.compensations }
        val total = maxOf(0.0, clean - discount - bonuses - spent.sumOf { it["amount"].asDouble }) + delivery
        return gson.toJsonTree(mapOf("city_id" to city["id"].asInt, "total_amount" to total, "total_amount_clean" to clean, "products" to lines,
            "delivery_type" to c.deliveryType, "delivery_address" to c.address, "delivery_department_id" to c.departmentId, "delivery_time" to c.time,
            "free_delivery_amount" to city["free_delivery_sum"], "delivery_price" to delivery,
            "available_payment_types" to listOf(mapOf("id" to "cash", "name" to "Наличные", "disabled" to false),
                mapOf("id" to "online", "name" to "Картой онлайн", "disabled" to false, "types" to listOf(mapOf("type" to "online", "name" to "Картой онлайн", "gateway" to "cloud"), mapOf("type" to "google_pay", "name" to "Google Pay"))),
                mapOf("id" to "qr", "name" to "СБП", "disabled" to false)),
            "promoevents" to promoEvents(c, clean), "promoevents_cancelled" to emptyList<Any>(), "paid_by_bonuses" to bonuses,
            "minimum_amount" to city["minimum_amount"].asFloat, "minimum_amount_spec" to false, "discount_amount" to discount, "discount_percent" to percent,
            "bonuses_gained" to (total * 0.03).toInt(), "additional_products" to additionalProducts(c), "additional_products_cost" to 0, "yandex_map" to false,
            "compensations" to spent, "promocodes" to listOfNotNull(promo?.get("code")?.asString), "order_flags" to c.flags,
            "delivery_closest_self" to closestSelf(c, city),
            "cart_department_id" to (c.departmentId ?: "").toString(), "max_bonus_points" to (user?.bonusCard?.get("bonus")?.asInt ?: 0))).asJsonObject
    }

    /** The shop's additional sales are the cart's add-on groups, each product with the count the cart holds. */
    private fun additionalProducts(c: Cart) = catalog["additional_sales"].asJsonArray.map { it.asJsonObject }.map { s ->
        mapOf("id" to s["title"].asString, "title" to s["title"].asString, "free_count" to 0, "add_price" to 0, "products" to s["products"].asJsonArray.map { p ->
            mapOf("id" to p.asInt, "title" to products.getValue(p.asInt)["name"].asString, "selected_count" to c.items.filter { it.id == p.asInt }.sumOf { it.quantity }.toInt()) })
    }

    private val promoEventData = settings["promo_events"].asJsonArray.map { it.asJsonObject }

    private fun promoEvent(id: Int) = promoEventData.firstOrNull { it["id"].asInt == id }

    /**
     * The data's promo events that the goods' sum reaches: active unless the user dropped one, a
     * discount's or dish's reward with its text and products, a gift event's gifts with the count
     * picked (none while dropped).
     */
    private fun promoEvents(c: Cart, clean: Double) = promoEventData.filter { clean >= it["min_sum"].asDouble }.map { e ->
        val id = e["id"].asInt
        val on = id !in c.promoEventsOff
        val reward = e["reward"]?.asJsonObject
        mapOf("id" to id.toString(), "title" to e["title"], "stackable" to false, "description" to e["description"], "status" to if (on) "active" else "inactive",
            "reward" to mapOf("visual_type" to e["visual_type"], "description" to (reward ?: e)["description"],
                "products" to reward?.get("products")?.asJsonArray?.map { p -> mapOf("id" to p.asInt, "name" to products.getValue(p.asInt)["name"]) }.orEmpty()),
            "gifts" to e["gifts"]?.asJsonObject?.let { gifts -> mapOf("id" to id, "max_quantity" to gifts["max_quantity"], "products" to gifts["products"].asJsonArray.map { p ->
                mapOf("id" to p.asInt, "max_quantity" to gifts["max_quantity"], "name" to products.getValue(p.asInt)["name"],
                    "count" to if (on) c.gifts[id]?.get(p.asInt) ?: 0 else 0) }) })
    }

    /** What the active discount and dish promo events take off: their percent of the goods, or of their products' lines. */
    private fun eventDiscount(c: Cart, clean: Double, lines: List<Map<String, Any?>>) =
        promoEventData.filter { clean >= it["min_sum"].asDouble && it["id"].asInt !in c.promoEventsOff }.mapNotNull { it["reward"]?.asJsonObject }.sumOf { r ->
            val ids = r["products"].asJsonArray.map { it.asInt }
            r["percent"].asDouble / 100 * (if (ids.isEmpty()) clean else lines.filter { it["id"] in ids }.sumOf { it["sum"] as Double })
        }

    /** Each pick keeps only its promo event's gifts, up to the event's max_quantity in all. */
    private fun pickGifts(c: Cart, picks: JsonArray) = picks.map { it.asJsonObject }.forEach { pick ->
        val gifts = promoEvent(pick["id"].asInt)?.get("gifts")?.asJsonObject ?: return@forEach
        val allowed = gifts["products"].asJsonArray.map { it.asInt }
        var left = gifts["max_quantity"].asInt
        c.gifts += pick["id"].asInt to pick["products"].asJsonObject.entrySet().map { (id, n) -> id.toInt() to n.asInt }.filter { it.first in allowed }
            .associate { (id, n) -> id to minOf(n, left).also { left -= it } }
    }

    /** For a delivery, the city's pickup point nearest to the address, ready there after one time slot. */
    private fun closestSelf(c: Cart, city: JsonObject): List<Map<String, Any>> {
        val to = (c.address as? JsonObject)?.takeIf { c.deliveryType == "delivery" && it["lat"]?.isJsonPrimitive == true && it["lon"]?.isJsonPrimitive == true }
            ?: return emptyList()
        val self = city["departments"].asJsonArray.map { it.asJsonObject }.filter { it["is_self"].asBoolean }
            .minByOrNull { Math.hypot(it["lat"].asDouble - to["lat"].asDouble, it["lng"].asDouble - to["lon"].asDouble) } ?: return emptyList()
        return listOf(mapOf("department_id" to self["id"].asInt, "delivery_time" to Date(System.currentTimeMillis() + settings["time_slot"].asJsonObject["step_minutes"].asLong * 60000)))
    }

    private fun cart(path: String, q: Map<String, String?>, o: JsonObject, b: JsonElement?, c: Cart, user: User?, key: String): MockResponse {
        fun changed(extra: Map<String, Any?> = emptyMap()) = ok(mapOf("cart" to cartJson(c, user)) + extra)
        fun mods(e: JsonObject) = e["modifiers"]?.asJsonArray?.map { it.asJsonObject["id"].asInt }.orEmpty()
        when (path) {
            "cart" -> return json(cartJson(c, user))
            "cart/add" -> {
                val id = o["id"].asInt
                if (id !in products) return fail("Нет такого блюда", "not_found", mapOf("cart" to cartJson(c, user)))
                if (c.address?.isJsonNull != false && c.departmentId == null) return fail("Адрес не выбран", "invalid_department_delivery", mapOf("cart" to cartJson(c, user)))
                val m = mods(o); val line = c.items.firstOrNull { it.id == id && it.modifiers == m }
                val qty = o["quantity"].asDouble // the app sends the line's new quantity
                if (line == null) c.items += Item(id, qty, m, o["kitchen_comments"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt }.orEmpty())
                else line.quantity = qty
                c.items.removeIf { it.quantity <= 0 }
            }
            "cart/set" -> {
                if (o["replace"].asBoolean) c.items.clear()
                o["products"].asJsonArray.map { it.asJsonObject }.forEach { e -> c.items.removeIf { it.id == e["id"].asInt }
                    if (e["quantity"].asDouble > 0) c.items += Item(e["id"].asInt, e["quantity"].asDouble, mods(e)) }
            }
            "cart/additional" -> o["products"].asJsonObject.entrySet().forEach { (id, n) -> c.items.removeIf { it.id == id.toInt() }
                if (n.asInt > 0) c.items += Item(id.toInt(), n.asDouble, emptyList()) }
            "cart/delete" -> { c.items.clear(); if (q["keep_address"] != "true") c.address = null }
            "cart/delivery" -> {
                c.deliveryType = o["delivery_type"].asString; c.cityId = o["city_id"]?.takeUnless { it.isJsonNull }?.asInt ?: c.cityId
                c.departmentId = o["delivery_department_id"]?.takeUnless { it.isJsonNull }?.asInt; c.address = o["delivery_address"]
                return changed(mapOf("products" to products.values, "categories" to catalog["categories"]))
            }
            "cart/city" -> { c.cityId = o["city_id"].asInt; c.departmentId = null }
            "cart/time" -> {
                val t = o["desired_time"]?.takeUnless { it.isJsonNull }?.let { dates.parse(it.asString) }
                if (t != null && !free(t)) return fail("Время занято", "not_free", mapOf("cart" to cartJson(c, user),
                    "time_back" to slot(t, -1)?.let(dates::format), "time_after" to slot(t, 1)?.let(dates::format)))
                c.time = t
            }
            "cart/promocode" -> {
                val code = o["promocode"].asString
                if (settings["promocodes"].asJsonArray.none { it.asJsonObject["code"].asString == code }) return fail("Промокод не найден", "promocode_not_found", mapOf("cart" to cartJson(c, user)))
                c.promocode = code
            }
            "cart/bonuses" -> c.bonuses = if (o["all_bonuses"]?.asBoolean == true) user?.bonusCard?.get("bonus")?.asInt ?: 0 else o["paid_by_bonuses"]?.asInt ?: 0
            "cart/kitchen-comments" -> c.items.filter { it.id == o["product_id"].asInt }.forEach { it.comments = o["kitchen_comments"].asJsonArray.map { e -> e.asInt } }
            "cart/flags" -> c.flags = o
            "cart/promo-events" -> {
                val id = o["id"].asInt
                if (promoEvent(id) == null) return fail("Нет такой акции", "not_found", mapOf("cart" to cartJson(c, user)))
                c.promoEventsOff = if (o["is_active"].asBoolean) c.promoEventsOff - id else c.promoEventsOff + id
            }
            "cart/gifts" -> pickGifts(c, b!!.asJsonArray)
            "cart/compensations" -> c.compensations = o["compensations"].asJsonArray.map { it.asInt }.filter { id -> user?.compensations.orEmpty().any { it["id"].asInt == id } }
            "cart/delivery-info" -> (c.address as? JsonObject)?.let { a -> o.entrySet().forEach { (k, v) -> a.add(k, v) } }
            "cart/repeat" -> {
                val id = o["orderId"]?.takeUnless { it.isJsonNull }?.asString
                val last = orders.lastOrNull { it.owner == user?.phone && (id == null || it.id.toString() == id) } ?: return fail("Нет заказов")
                if (o["replace"].asBoolean) c.items.clear()
                last.cart["products"].asJsonArray.map { it.asJsonObject }.forEach { p -> c.items += Item(p["id"].asInt, p["quantity"].asDouble, mods(p)) }
            }
            "cart/order" -> return order(c, o, user, key)
            else -> return MockResponse().setResponseCode(404)
        }
        return changed()
    }

    private fun order(c: Cart, o: JsonObject, user: User?, key: String): MockResponse {
        val cart = cartJson(c, user)
        if (c.items.isEmpty()) return fail("Корзина пуста", "empty_cart", mapOf("cart" to cart))
        // More of a product than its max_quantity is refused as a stop list; the app finds the lines over it in the cart.
        if (c.items.any { i -> products.getValue(i.id)["max_quantity"]?.let { i.quantity > it.asDouble } == true })
            return fail("Столько нет в наличии", "stop_list", mapOf("cart" to cart))
        if (cart["total_amount_clean"].asDouble < cart["minimum_amount"].asDouble) return fail("Сумма меньше минимальной", "minimum_amount", mapOf("cart" to cart))
        val pay = o["payment_info"].asJsonObject
        val type = pay["type"].asString
        val number = "%05d".format(orders.size + 1)
        orders += Order(number, orders.size + 1, user?.phone ?: key, cart, type, Date()).apply { statuses += 1 to Date() }
        user?.let { keepOrderAddress(it, c); cardToKeep(it, number, pay) }
        carts[key] = Cart().also { it.cityId = c.cityId; it.deliveryType = c.deliveryType; it.address = c.address }
        return ok(mapOf("order_number" to number, "cart" to cartJson(carts.getValue(key), user),
            "payment_url" to if (type == "cash") null else billing.paymentUrl(url(), number),
            "qr_url" to if (type == "qr") billing.qrUrl(url(), number) else null))
    }

    private fun newAddressId(u: User) = (u.addresses.maxOfOrNull { it["id"].asInt } ?: 0) + 1

    /** A delivery order's address joins the user's addresses, unless one at the same house is there. */
    private fun keepOrderAddress(u: User, c: Cart) {
        val a = (c.address as? JsonObject)?.deepCopy()?.takeIf { c.deliveryType == "delivery" } ?: return
        if (a["city_id"] == null || a["city_id"].isJsonNull) a.addProperty("city_id", city(c.cityId)["id"].asInt)
        if (u.addresses.none { o -> listOf("city_id", "street", "house").all { o[it]?.asString == a[it]?.asString } })
            u.addresses += a.apply { addProperty("id", newAddressId(u)) }
    }

    /** A new card paid online with save_card: its token is "number/MM/YY/cvv"; the card is kept masked. */
    private fun cardToKeep(u: User, number: String, pay: JsonObject) {
        val online = pay["online"]?.takeIf { it.isJsonObject }?.asJsonObject ?: return
        val digits = online["token"]?.takeUnless { it.isJsonNull }?.asString?.substringBefore('/') ?: return
        if (online["save_card"]?.takeUnless { it.isJsonNull }?.asBoolean != true) return
        u.cardsToKeep[number] = gson.toJsonTree(mapOf("number" to digits.take(6) + "*".repeat(digits.length - 10) + digits.takeLast(4),
            "system" to mapOf('2' to "mir", '4' to "visa", '5' to "mastercard")[digits.first()], "name" to online["cart_holder"]?.takeUnless { it.isJsonNull }?.asString,
            "is_default" to u.cards.isEmpty())).asJsonObject
    }

    private fun hours() = settings["time_slot"].asJsonObject.let { it["from_hour"].asInt until it["to_hour"].asInt }

    private fun free(t: Date) = t.after(Date()) && Calendar.getInstance(TimeZone.getTimeZone("GMT+5")).apply { time = t }.get(Calendar.HOUR_OF_DAY) in hours()

    /** The nearest free slot within a week before (-1) or after (1) t, if any. */
    private fun slot(t: Date, dir: Int): Date? {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5")).apply { time = maxOf(t, Date()); set(Calendar.SECOND, 0) }
        repeat(24 * 7 * 2) { cal.add(Calendar.MINUTE, dir * settings["time_slot"].asJsonObject["step_minutes"].asInt); if (free(cal.time)) return cal.time }
        return null
    }

    companion object {
        val STATUS = mapOf(1 to "Принят", 2 to "Готовится", 3 to "В пути", 4 to "Доставлен", 5 to "Машина у ресторана", 9 to "Отменён")

        fun findDataDir(): File {
            var dir: File? = File("").absoluteFile
            while (dir != null) { File(dir, "stubs/data").takeIf { it.isDirectory }?.let { return it }; dir = dir.parentFile }
            error("stubs/data not found")
        }
    }
}

/** Starts the stub beside the app: port from the first argument (default 8080). */
fun main(args: Array<String>) {
    val stub = ShopStub().start(args.firstOrNull()?.toInt() ?: 8080)
    println("Shop stub at ${stub.url()} (log collector ${stub.url("collector/")}, routing ${stub.url("routing/")})")
    println("Run the app with -Dshop.base.url=${stub.url()} -Dshop.fallback.url=${stub.url()} -Dshop.log.url=${stub.url("collector/")} -Dshop.routing.url=${stub.url("routing/")}")
}
