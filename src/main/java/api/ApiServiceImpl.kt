/*
 * Implements ApiService on top of a Retrofit proxy of ApiMethods, whose HTTP client, converters
 * and call adapter are built once in the constructor. Each method builds a request body, adds
 * values read from AppCache such as the cart token, department or city, calls the proxy and turns
 * the server's own success flags into RxJava error signals. Most cart-changing calls pass their
 * response through checkResult, which emits the cart or fails with an ApiException or an
 * OrderDeliveryException. AppCache is shared state: it is read on almost every call and written
 * back only after setOrderType and selectCity succeed.
 */
package api

import app.checkout.model.ModifierToCart
import app.checkout.model.OnlinePaymentInfo
import chat.ChatFinishBody
import chat.ChatMessageBody
import chat.ChatStartInfo
import chat.ChatVoteBody
import app.model2.RoomAuth as ChatInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import content.InfoPageType
import app.cart.ProductSource
import app.cart.BonusProgramResponse
import app.cart.CartEntity
import app.cart.DepartmentDetailsEntity
import app.cart.DishEntity
import app.cart.DriverInfo
import app.cart.GeoAddressEntity
import app.cart.InfoPageEntity
import app.cart.Order
import app.cart.OrderCreationResultEntity
import app.cart.OsmRouteEntity
import app.cart.ProfileEntity
import app.cart.SearchResult
import app.cart.SelectedGiftEntity
import app.cart.PaymentEntity
import app.network.error.ApiException
import app.network.error.ErrorLogger
import app.network.error.RxErrorAdapterFactory
import app.delivery.error.DeliveryTimeException
import app.delivery.error.OrderDeliveryException
import exception.TooOftenException
import app.network.AuthHeaderInterceptor
import app.network.FallbackHostInterceptor
import app.network.Hosts
import app.network.UuidHeaderInterceptor
import io.reactivex.Completable
import io.reactivex.Single
import app.delivery.Order as OrderReview
import app.delivery.User
import app.delivery.RatingProduct
import app.delivery.Session
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import order.model.RepeatLastOrderBody
import app.network.request.AddPromocodeBody
import app.network.request.AddToCartBody
import app.network.request.AdditionalItemsBody
import app.network.request.AddressIdBody
import app.network.request.ApplyCompensationsBody
import app.network.request.CancelOrderBody
import app.network.request.ChangeCardByIdBody
import app.network.request.CheckSmsBody
import app.network.request.CreateBonusCardBody
import app.network.request.CurrentOrderMessageBody
import app.network.request.DeletePromoEventsBody
import app.network.request.DeliveryBody
import app.network.request.EcoOptionsBody
import app.network.request.FeedbackBody
import app.network.request.GetAddressBody
import app.network.request.GetCoordinatesBody
import app.network.request.GetSuggestionsBody
import app.network.request.IngredientChangeApprovalBody
import app.network.request.PayByBonusesBody
import app.network.request.ProductCommentsBody
import app.network.request.PushTokenBody
import app.network.request.RemoveUserHistoryBody
import app.network.request.SelectCityBody
import app.network.request.SendRatingBody
import app.network.request.SendReceivedPushNotificationBody
import app.network.request.SendSmsBody
import app.network.request.SendTipsBody
import app.network.request.SetCartBody
import app.network.request.SetCreateOrderBody
import app.network.request.SetTimeBody
import app.network.request.UpdateUserEntity
import api.response.AdditionalSalesResponse
import api.response.ApiResponse
import api.response.AuthResponse
import api.response.CardSuccessResponse
import api.response.ChangeCartResponse
import api.response.GetCitiesResponse
import api.response.GetCoordinatesResponse
import api.response.GetMessagesResponse
import api.response.GetOrdersResponse
import api.response.GetSearchHistoryResponse
import api.response.PriceTimeResponse
import api.response.ScoreOrdersInfoResponse
import api.response.SendSmsResponse
import api.response.SuccessResponseImpl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.data.net.ApiMethods
import content.AuthSocket as AuthSocketInfo
import payment.PaymentResult
import app.tips.TipsReceipt
import util.Pair2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The cache supplies the cart token, department, city, push token and UUID for requests and
 * receives the selected city and delivery type afterwards. logError is used only by the call
 * adapter factory, so it is not kept as a field.
 */
class ApiServiceImpl(private val cache: AppCache, logError: ErrorLogger) : ApiService {

    /**
     * Kept after construction because ApiException.fromResponse takes it when an HTTP-level
     * failure is reported.
     */
    private val retrofit: Retrofit
    /**
     * Generated Retrofit proxy; every network call in this class goes through it.
     */
    private val methods: ApiMethods

    /**
     * Builds the client first, then the Gson instance, then Retrofit, because Retrofit needs both
     * and the proxy needs Retrofit.
     */
    init {

        // BASIC logs only the request line and the response status and size, not headers or
        // bodies.
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC

        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor comes last and sees requests after the fallback-host, UUID and auth
        // interceptors have changed them. The 120-second read timeout allows slow responses, while
        // connecting must succeed within 15 seconds.
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(FallbackHostInterceptor())
            .addInterceptor(UuidHeaderInterceptor(cache.getOrCreateUuid(), "1.46.12"))
            .addInterceptor(AuthHeaderInterceptor(cache))
            .addInterceptor(logging)
            .build()

        // Changes the process-wide default time zone
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+5"))

        // The trailing z is SimpleDateFormat's general time zone field, so dates in JSON bodies
        // carry an explicit zone when written and must carry one when parsed.
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssz")
            .create()

        // Retrofit asks converter factories in the order they are added, so the scalars converter
        // handles String and primitive bodies and Gson handles every other type.
        retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(Hosts.url("shop.base.url", "https://shop.example/api/"))
            .addCallAdapterFactory(RxErrorAdapterFactory.create(cache, logError))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        // Must run after retrofit is assigned; methods is a val, so this is its only assignment.
        methods = retrofit.create(ApiMethods::class.java)
    }

    /**
     * Called from doOnSuccess, where RxJava turns the thrown ApiException into an error signal for
     * the subscriber. The server's message becomes the message of the wrapped Throwable.
     */
    private fun requireSuccess(response: ApiResponse) {
        if (!response.isSuccess) throw ApiException.create(Throwable(response.message))
    }

    /**
     * Shared outcome mapping for cart-changing calls. If the flag is true, the cart is emitted. If
     * it is false and there is no cart, the result is a plain ApiException. If it is false and a
     * cart is present, for example an errorCode together with the current cart, the result is an
     * OrderDeliveryException carrying both, with no stop list. Callers that pass Response.body()
     * may pass null, and the non-null assertion then becomes an error signal inside flatMap.
     */
    private fun checkResult(response: ChangeCartResponse?): Single<CartEntity> {
        val entity = response!!
        return if (entity.success) {
            Single.just(entity.cart)
        } else if (entity.cart == null) {
            Single.error<CartEntity>(ApiException.create(Throwable(entity.errorMessage)))
        } else {
            Single.error<CartEntity>(OrderDeliveryException(entity.errorMessage, entity.cart, entity.errorCode, null))
        }
    }

    /**
     * Reading this property issues a new request each time it is subscribed; a false success flag
     * becomes an error before chatInfo is read.
     */
    override val openedChat: Single<ChatInfo> get() = methods.getOpenedChat()
        .doOnSuccess { r -> requireSuccess(r) }
        .map { r -> r.chatInfo }

    override fun setDefaultCard(cardId: Int): Single<CardSuccessResponse> {
        val body = ChangeCardByIdBody(cardId)
        return methods.setDefaultCard(body)
    }

    /**
     * forceLoad is passed through as given, and null is allowed.
     */
    override fun getCartItems(forceLoad: Boolean?): Single<CartEntity> {
        return methods.getCartEntity(cache.cartToken, forceLoad)
    }

    /**
     * The server's change-cart response goes through checkResult, so a refused repeat that still
     * returns a cart fails with OrderDeliveryException.
     */
    override fun repeatLastOrder(replace: Boolean, orderId: String?, owner: String?): Single<CartEntity> {
        val body = RepeatLastOrderBody(replace, orderId, owner)
        return methods.repeatLastOrder(cache.cartToken, body)
            .flatMap { changeCartResponseResponse -> checkResult(changeCartResponseResponse) }
    }

    /**
     * replace is sent with the items so the server can either merge them into the cart or
     * overwrite it.
     */
    override fun addItemsMultiple(items: List<SetCartBody.Item>, replace: Boolean): Single<CartEntity> {
        val body = SetCartBody(items, replace)
        return methods.addItemsMultiple(cache.cartToken, body)
            .flatMap { changeCartResponseResponse -> checkResult(changeCartResponseResponse) }
    }

    override fun getSuggestions(cityId: Int, query: String, latitude: Double?, longitude: Double?): Single<List<GeoAddressEntity>> {
        val body = GetSuggestionsBody(cityId, query, latitude, longitude)
        return methods.getSuggestions(body)
            .map { response -> response.result }
    }

    /**
     * Unlike checkResult, a failed response that still carries a cart is emitted as a value, so
     * callers must read its success flag. A null changeFrom is sent as 0.
     */
    override fun createOrder(comment: String?, type: String, changeFrom: Int?, onlinePayment: OnlinePaymentInfo?, email: String?): Single<OrderCreationResultEntity> {
        // Only this call turns a null changeFrom into 0; every other argument is passed through
        // unchanged.
        val body = SetCreateOrderBody(comment, type, changeFrom ?: 0, onlinePayment, email)
        // The response object itself is the emitted OrderCreationResultEntity, and it only becomes
        // an error when it is both unsuccessful and has no cart.
        return methods.createOrder(cache.cartToken, body)
            .flatMap { changeCartResponseResponse ->
                if (!changeCartResponseResponse.isSuccess && changeCartResponseResponse.cart == null) {
                    Single.error<OrderCreationResultEntity>(ApiException.create(Throwable(changeCartResponseResponse.errorMessage)))
                } else {
                    Single.just(changeCartResponseResponse)
                }
            }
    }

    /**
     * Unlike most cart calls here, no cart token is passed, yet the response still goes through
     * checkResult.
     */
    override fun setEcoOptions(ecoOptions: List<String>): Single<CartEntity> {
        val body = EcoOptionsBody(ecoOptions)
        return methods.setEcoOptions(body)
            .flatMap { checkResult(it) }
    }

    override fun removeUserHistory(userRequest: String): Single<SuccessResponseImpl> {
        val body = RemoveUserHistoryBody(userRequest)
        return methods.removeUserHistory(body)
    }

    /**
     * Successful responses are emitted unchanged. A failure whose errorCode is exactly too_often
     * becomes a TooOftenException that carries the server's retrySeconds. Any other failure
     * becomes a plain ApiException with the server message.
     */
    override fun sendSmsCode(phone: String, verifyType: String): Single<SendSmsResponse> {
        val body = SendSmsBody(phone, verifyType)
        return methods.sendSmsCode(body)
            .flatMap { result ->
                if (result.isSuccess) {
                    Single.just(result)
                } else {
                    if (result.errorCode == "too_often") Single.error<SendSmsResponse>(TooOftenException(result.message, result.errorCode, result.retrySeconds))
                    else Single.error<SendSmsResponse>(ApiException.create(Throwable(result.message)))
                }
            }
    }

    /**
     * page may be null and is passed to the endpoint as given; only the data list of the response
     * is emitted.
     */
    override fun getUserAddresses(cityId: Int, page: Int?): Single<List<GeoAddressEntity>> = methods.getUserAddresses(cityId, page)
        .map { response -> response.data }

    override fun getOrderById(id: Int, full: Boolean): Single<Order> = methods.getOrderById(id, full)

    override fun infoPage(type: InfoPageType): Single<InfoPageEntity> = methods.infoPage(type.id, type.value)

    /**
     * The success flag is checked before departments are read, so a failed response never reaches
     * the map step.
     */
    override fun getDepartments(cityId: Int): Single<List<DepartmentDetailsEntity>> = methods.getDepartments(cityId)
        .doOnSuccess(this::requireSuccess)
        .map { res -> res.departments }

    override fun getProfile(): Single<ProfileEntity> = methods.getProfile()

    override fun getCurrentOrder(): Single<Order> = methods.getCurrentOrder()

    /**
     * The response value is dropped after its success flag is checked, so callers only learn
     * completion or error.
     */
    override fun chatVote(rating: Int, info: ChatInfo): Completable = methods.chatVote(ChatVoteBody(rating, info))
        .doOnSuccess { r -> requireSuccess(r) }
        .flatMapCompletable { Completable.complete() }

    /**
     * Both query values are read from the cache when this method is called, not when the Single is
     * subscribed.
     */
    override fun getBanners(): Single<ProductSource> = methods.getBanners(cache.departmentId, cache.screenHeight)

    override fun getCoordinates(cityId: Int, city: String?, address: String): Single<GetCoordinatesResponse> {
        val body = GetCoordinatesBody(cityId, address)
        return methods.getCoordinates(body)
    }

    /**
     * Sends a multipart request: the bytes go as an octet-stream part named file with the fixed
     * filename test, and the chat info goes as a form-typed JSON part. The JSON is made with a new
     * default Gson, not the instance configured with the date format above.
     */
    override fun chatSendFile(data: ByteArray, info: ChatInfo): Completable {
        val requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), data)
        val file = MultipartBody.Part.createFormData("file", "test", requestFile)
        val json = Gson().toJson(info)
        val description = RequestBody.create(MultipartBody.FORM, json)
        return methods.chatSendFile(description, file)
            .doOnSuccess { r -> requireSuccess(r) }
            .flatMapCompletable { Completable.complete() }
    }

    override fun getSettings(): Single<PaymentEntity> = methods.getSettings()

    /**
     * Each modifier is reduced to its id and group id, and every other field of ModifierToCart is
     * left out of the request.
     */
    override fun addItemToCart(productId: Int, offerId: Int?, quantity: Double, modifiers: List<ModifierToCart>,
                               agreeTaxi: Boolean?, kitchenComments: List<Int>?): Single<CartEntity> {
        val modifierProducts = modifiers.map { AddToCartBody.Modifier(it.id, groupId = it.groupId) }
        val body = AddToCartBody(productId, offerId, quantity, modifierProducts, agreeTaxi, kitchenComments)
        return methods.addItemToCart(cache.cartToken, body)
            .flatMap { changeCartResponseResponse -> checkResult(changeCartResponseResponse) }
    }

    /**
     * Success here is decided by the HTTP status of the Retrofit Response, not by a flag in the
     * body. A non-2xx status becomes an ApiException built from the request method and the raw
     * response.
     */
    override fun sendReceivedPushNotification(messageId: String, userId: String): Single<Boolean> {
        val body = SendReceivedPushNotificationBody(userId, messageId)
        return methods.sendReceivedPushNotification(body)
            .flatMap { res ->
                if (res.isSuccessful) {
                    Single.just(true)
                } else {
                    Single.error<Boolean>(ApiException.fromResponse(res.raw().request().method(), res, retrofit))
                }
            }
    }

    /**
     * A successful response must contain a cart, which the non-null assertion enforces, and is
     * paired with a search result built from the returned categories and products. A failure that
     * has a cart becomes an OrderDeliveryException that includes the stop list with null entries
     * removed.
     */
    override fun setOrderType(body: DeliveryBody): Single<Pair2<CartEntity, SearchResult>> = methods.setOrderType(cache.cartToken, cache.departmentId, body)
        .flatMap { res ->
            if (res.success) {
                Single.just(Pair2(res.cart!!, SearchResult(res.categories, res.products)))
            } else if (res.cart == null) {
                Single.error<Pair2<CartEntity, SearchResult>>(ApiException.create(Throwable(res.errorMessage)))
            } else {
                Single.error<Pair2<CartEntity, SearchResult>>(OrderDeliveryException(res.errorMessage, res.cart, res.errorCode, res.stopList?.filterNotNull()))
            }
        }
        .doOnSuccess {

            // Runs only after success, so a refused order type leaves the cached city and delivery
            // type unchanged.
            val cityId = it.first.cityId
            // When the returned cart has no city, the cached city is kept.
            if (cityId != null) {
                cache.selectCity(cityId)
            }

            // The delivery type is taken from the request body, not from the server's response.
            cache.cartDeliveryType = body.getType()
        }

    /**
     * Returns true only when the response's success flag is set; otherwise the server message
     * becomes an ApiException.
     */
    override fun removeAddressById(id: Int): Single<Boolean> = methods.removeAddressById(AddressIdBody(id))
        .flatMap { response ->
            if (response.success) Single.just(true)
            else Single.error<Boolean>(ApiException.create(Throwable(response.message)))
        }

    /**
     * As in sendReceivedPushNotification, the HTTP status decides the outcome and the body is not
     * inspected.
     */
    override fun sendPushToken(pushToken: String, pushSubscribed: Boolean, pushService: String): Single<Boolean> {
        val body = PushTokenBody(pushToken, pushSubscribed, pushService)
        return methods.sendPushToken(body)
            .flatMap { response ->
                if (response.isSuccessful) {
                    Single.just(true)
                } else {
                    Single.error<Boolean>(ApiException.fromResponse(response.raw().request().method(), response, retrofit))
                }
            }
    }

    /**
     * Only a status equal to success counts, so a missing status or any other value becomes an
     * ApiException built from the error field.
     */
    override fun cancelOrder(orderId: Int, reason: String?, cancelConfirmation: Boolean?): Single<Boolean> {
        val body = CancelOrderBody(orderId, reason, cancelConfirmation)
        return methods.cancelOrder(body)
            .flatMap { response ->
                if (response.status == "success") Single.just(true)
                else Single.error<Boolean>(ApiException.create(Throwable(response.error)))
            }
    }

    override fun addAdditionalItemsMultiple(items: Map<Int, Int>): Single<CartEntity> {
        val body = AdditionalItemsBody(items)
        return methods.addAdditionalItemsMultiple(cache.cartToken, body)
            .flatMap { changeCartResponseResponse -> checkResult(changeCartResponseResponse) }
    }

    override fun additionalSales(): Single<AdditionalSalesResponse> = methods.additionalSales()

    override fun getSbpMembers(): Single<List<app.payment.SbpBank>> = methods.getSbpMembers().map { it.members }

    /**
     * The endpoint returns a Retrofit Response, so the body is unwrapped before checkResult; for
     * an error status the body can be null.
     */
    override fun setIngredientChangeApproval(id: Int): Single<CartEntity> {
        val body = IngredientChangeApprovalBody(id)
        return methods.setIngredientChangeApproval(cache.cartToken, body)
            .flatMap { changeCartResponseResponse -> checkResult(changeCartResponseResponse.body()) }
    }

    override fun chatSendMessage(message: String, info: ChatInfo): Completable = methods.chatSendMessage(ChatMessageBody(message, info))
        .doOnSuccess { r -> requireSuccess(r) }
        .flatMapCompletable { Completable.complete() }

    override fun bonusProgram(): Single<BonusProgramResponse> = methods.bonusProgram()

    /**
     * The clear and keepAddress flags go to the endpoint as separate arguments together with the
     * cart token, not in a request body.
     */
    override fun deleteCart(clear: Boolean, keepAddress: Boolean): Single<CartEntity> = methods.deleteCart(cache.cartToken, clear, keepAddress)
        .flatMap { changeCartResponseResponse -> checkResult(changeCartResponseResponse.body()) }

    /**
     * extString is parsed as JSON into CheckSmsBody.Ext before any request is made, so malformed
     * JSON throws from this method instead of through the Single. The push token is read from the
     * cache.
     */
    override fun checkSmsCode(phone: String, code: String?, extString: String?, pushSubscribed: Boolean, pushService: String): Single<AuthResponse> {
        val ext = if (extString != null) Gson().fromJson(extString, CheckSmsBody.Ext::class.java) else null
        val body = CheckSmsBody(phone, code, ext, cache.pushToken, pushSubscribed, pushService)
        return methods.checkSmsCode(body)
    }

    /**
     * The chat info and chat config must both be present after a successful response; if either is
     * null, the assertion becomes an error signal. The other three constructor arguments are fixed
     * values.
     */
    override fun chatStart(): Single<ChatStartInfo> = methods.chatStart()
        .doOnSuccess { r -> requireSuccess(r) }
        .map { r -> ChatStartInfo(false, 0, false, r.chatInfo!!, r.chatConfig!!) }

    override fun cities(): Single<GetCitiesResponse> = methods.cities()

    /**
     * The second query argument is always null here.
     */
    override fun searchCatalogItems(query: String): Single<SearchResult> = methods.searchCatalogItems(query, null, cache.departmentId)

    override fun getScoreOrderInfo(): Single<ScoreOrdersInfoResponse> = methods.getScoreOrderInfo()

    override fun sendTips(orderId: Int, amount: Int, gpayToken: String?, payment: Session?): Single<PaymentResult> {
        // The saved payment's fields are flattened into the body; when payment is null, all five
        // of them are sent as null.
        val body = SendTipsBody(orderId, amount, gpayToken, payment?.token, payment?.holder, payment?.active, payment?.id)
        return methods.sendTips(body)
            .flatMap { response ->
                if (response.success) Single.just(response)
                else Single.error<PaymentResult>(ApiException.create(Throwable(response.error)))
            }
    }

    override fun chatFinish(enabled: Boolean, info: ChatInfo): Completable = methods.chatFinish(ChatFinishBody(enabled, info))
        .doOnSuccess { r -> requireSuccess(r) }
        .flatMapCompletable { Completable.complete() }

    /**
     * Any error other than a FORBIDDEN ApiException is rethrown inside the resume function, which
     * RxJava delivers as the original error.
     */
    override fun getMessages(count: Int, offset: Int): Single<GetMessagesResponse> = methods.getMessages(count, offset)
        .onErrorResumeNext { err: Throwable ->
            // A forbidden response yields an empty result instead of an error
            if ((err as? ApiException)?.kind != ApiException.ErrorKind.FORBIDDEN) throw err
            Single.just(GetMessagesResponse(0, null, null))
        }

    /**
     * The third argument is always true for this call.
     */
    override fun getOrders(limit: Int, offset: Int): Single<GetOrdersResponse> = methods.getOrders(limit, offset, true)

    /**
     * Either a bonus amount or the allBonuses flag can be sent, and both may be null.
     */
    override fun payByBonuses(bonuses: Int?, allBonuses: Boolean?): Single<CartEntity> {
        val body = PayByBonusesBody(bonuses, allBonuses)
        return methods.payByBonuses(cache.cartToken, body)
            .flatMap { changeCartResponseResponse -> checkResult(changeCartResponseResponse.body()) }
    }

    override fun getCatalog(): Single<SearchResult> = methods.getCatalog(cache.city, cache.departmentId)

    override fun getAvailableLoginTypes(): Single<List<String>> = methods.getAvailableLoginTypes()
        .map { res -> res.types }

    /**
     * A successful response with null routes is emitted as an empty list.
     */
    override fun getOsmRoute(url: String): Single<List<OsmRouteEntity>> = methods.getOsmRoute(url)
        .flatMap { response ->
            if (response.isOk) Single.just(response.routes.orEmpty())
            else Single.error<List<OsmRouteEntity>>(ApiException.create(Throwable(response.error)))
        }

    /**
     * Throwing inside map ends the Single with that error, so callers never see an unsuccessful
     * PriceTimeResponse.
     */
    override fun getPriceTime(lat: Double, lon: Double): Single<PriceTimeResponse> = methods.getPriceTime(lat, lon)
        .map { res ->
            if (!res.isSuccess) throw ApiException.create(Throwable(res.message))
            res
        }

    override fun getPromoPage(index: Int): Single<ProductSource> = methods.getPromoPage(index)

    override fun getSearchHistory(): Single<GetSearchHistoryResponse> = methods.getSearchHistory()

    override fun getStatuses(page: String): Single<List<Order.OrderStatus>> = methods.getStatuses(page)

    /**
     * Any status other than the exact string error, including null, is treated as success.
     */
    override fun getTipsReceipt(orderId: Int): Single<TipsReceipt> = methods.getTipsReceipt(orderId)
        .flatMap { response ->
            if (response.status != "error") Single.just(response)
            else Single.error<TipsReceipt>(ApiException.create(Throwable(response.error)))
        }

    override fun applyCompensations(ids: List<Int>): Single<CartEntity> {
        val body = ApplyCompensationsBody(ids)
        return methods.applyCompensations(cache.cartToken, body)
            .flatMap { res -> checkResult(res.body()) }
    }

    /**
     * The three flags are sent as the whole request body, so each call sets all of them at once.
     */
    override fun setCartFlags(whatsapp: Boolean, enabledDiscount: Boolean, hotDishes: Boolean): Single<CartEntity> {
        val flags = CartEntity.FlagsEntity(whatsapp, enabledDiscount, hotDishes)
        return methods.setCartFlags(flags)
                .flatMap { checkResult(it) }
    }

    /**
     * The part name here is files, unlike file in chatSendFile. A failure is a plain Throwable,
     * not an ApiException, so handlers that check for ApiException will not match it.
     */
    override fun uploadPhoto(data: ByteArray): Single<Int> {
        val requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), data)
        val body = MultipartBody.Part.createFormData("files", "test", requestFile)
        return methods.uploadImage(body)
            .flatMap { response ->
                if (response.isSuccess) Single.just(response.id)
                else Single.error<Int>(Throwable(response.message))
            }
    }

    override fun sendSelfCarArrived(latitude: Double, longitude: Double): Single<Boolean> {
        val body = CurrentOrderMessageBody.createCarArrivedMessage(latitude, longitude)
        return methods.sendSelfCarArrived(body)
            .flatMap { response ->
                if (response.success) Single.just(true)
                else Single.error<Boolean>(ApiException.create(Throwable(response.message)))
            }
    }

    override fun restorePromoEvent(id: Int): Single<CartEntity> {
        val body = DeletePromoEventsBody(id, true)
        return methods.deletePromoEvents(body)
            .flatMap { changeCartResponseResponse -> checkResult(changeCartResponseResponse.body()) }
    }

    /**
     * The checks run in a fixed order. A null body fails first. Next, an unsuccessful not_free
     * response becomes a DeliveryTimeException carrying the previous and next dates. Next, any
     * non-null stop list fails with OrderDeliveryException, even when the success flag is set.
     * Only then does checkResult decide. For example, success true with an empty stop list still
     * fails.
     */
    override fun setCartTime(time: Date?, checkStop: Boolean?): Single<CartEntity> {
        val body = SetTimeBody.createSetTimeBody(time, checkStop)
        return methods.setCartTime(cache.cartToken, body)
            .flatMap { changeCartResponse ->
                val cartResponse = changeCartResponse.body()
                if (cartResponse == null) {
                    Single.error<CartEntity>(ApiException.create(Throwable("Empty response body")))
                } else if (!cartResponse.success && "not_free" == cartResponse.errorCode) {
                    // The requested time is not available
                    Single.error<CartEntity>(DeliveryTimeException(cartResponse.prevDate, cartResponse.nextDate, cartResponse.errorMessage, cartResponse.cart, cartResponse.errorCode, null))
                } else if (cartResponse.stopList != null) {
                    Single.error<CartEntity>(OrderDeliveryException(cartResponse.errorMessage, cartResponse.cart, cartResponse.errorCode, cartResponse.stopList))
                } else {
                    // body() returns the same object already checked above, so checkResult gets a
                    // non-null response here.
                    checkResult(changeCartResponse.body())
                }
            }
    }

    override fun sendKitchenComments(productId: Int, comments: List<Int>): Single<CartEntity> {
        val body = ProductCommentsBody(productId, comments)
        return methods.sendKitchenComments(cache.cartToken, body)
            .flatMap { changeCartResponseResponse -> checkResult(changeCartResponseResponse) }
    }

    /**
     * The body is unwrapped from the Retrofit Response; a rejected code that still returns a cart
     * reaches the caller as an OrderDeliveryException from checkResult.
     */
    override fun addPromocode(code: String): Single<CartEntity> {
        val body = AddPromocodeBody(code)
        return methods.addPromocode(cache.cartToken, body)
            .flatMap { response -> checkResult(response.body()) }
    }

    override fun selectGifts(gifts: List<SelectedGiftEntity>): Single<CartEntity> {
        return methods.selectGifts(cache.cartToken, gifts)
            .flatMap { response -> checkResult(response.body()) }
    }

    override fun sendFeedback(rating: Int, name: String, text: String, mediaFileIds: IntArray?): Single<SuccessResponseImpl> {
        val body = FeedbackBody(rating, name, text, mediaFileIds)
        return methods.sendFeedback(body)
    }

    /**
     * City and department come from the cache when this method is called.
     */
    override fun getCatalogItem(id: Int): Single<DishEntity> = methods.getCatalogItem(id, cache.city, cache.departmentId)

    /**
     * Only the socket and the two channel fields of a successful response are kept.
     */
    override fun registerSocket(phone: String): Single<AuthSocketInfo> = methods.registerSocket(phone)
        .doOnSuccess { r -> requireSuccess(r) }
        .map { res -> AuthSocketInfo(res.socket, res.telegramChanel, res.whatsappChanel) }

    /**
     * The cached city changes only after checkResult emits a cart, so a refused selection keeps
     * the old city.
     */
    override fun selectCity(cityId: Int): Single<CartEntity> {
        return methods.selectCity(cache.cartToken, SelectCityBody(cityId))
            .flatMap { changeCartResponseResponse -> checkResult(changeCartResponseResponse.body()) }
            .doOnSuccess { cache.selectCity(cityId) }
    }

    /**
     * All four user fields are asserted non-null before the body is built, so a missing one throws
     * from this method itself before any request is made.
     */
    override fun addBonusCard(user: User): Single<Boolean> {
        val phone = user.phoneNumber!!
        val name = user.name!!
        val birthday = user.birthday!!
        val email = user.email!!
        val body = CreateBonusCardBody(phone, email, birthday, name)
        return methods.addBonusCard(body)
            .flatMap { response ->
                if (response.success) Single.just(true)
                else Single.error<Boolean>(ApiException.create(Throwable(response.message)))
            }
    }

    /**
     * On success the updated order from the response is emitted; otherwise the response's
     * errorMessage becomes an ApiException.
     */
    override fun sendOrdersScore(orderId: Int, products: List<RatingProduct>, score: OrderReview.OrderScore): Single<Order> {
        val body = SendRatingBody(orderId, products, score)
        return methods.sendOrdersScore(body)
            .flatMap { response ->
                if (response.isSuccess) Single.just(response.order)
                else Single.error<Order>(ApiException.create(Throwable(response.errorMessage)))
            }
    }

    /**
     * Like setEcoOptions, this call sends no cart token, yet the response is still handled by
     * checkResult.
     */
    override fun updateDeliveryInfo(body: GeoAddressEntity.AddressDetails): Single<CartEntity> {
        return methods.updateDeliveryInfo(body)
            .flatMap { response -> checkResult(response) }
    }

    override fun updateUserAddress(geoAddress: GeoAddressEntity): Single<Boolean> {
        return methods.updateUserAddress(geoAddress)
            .flatMap { response ->
                if (response.success) Single.just(true)
                else Single.error<Boolean>(ApiException.create(Throwable(response.message)))
            }
    }

    /**
     * Uses the same endpoint as restorePromoEvent; only the boolean in the body differs, false
     * here and true there.
     */
    override fun deletePromoEvent(id: Int): Single<CartEntity> {
        val body = DeletePromoEventsBody(id, false)
        return methods.deletePromoEvents(body)
            .flatMap { changeCartResponseResponse -> checkResult(changeCartResponseResponse.body()) }
    }

    override fun deleteCard(cardId: Int): Single<CardSuccessResponse> {
        val body = ChangeCardByIdBody(cardId)
        return methods.deleteCard(body)
    }

    override fun updateProfile(user: User): Single<AuthResponse> {
        // The birthday is formatted as day.month.year, for example 5 March 1990 becomes
        // 05.03.1990. Because the formatter is created after the constructor set the default time
        // zone, it uses that zone. A null birthday is sent as null.
        val dateStr = user.birthday?.let { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(it) }
        // The last two fields of the body are always sent as null.
        val body = UpdateUserEntity(user.email, user.sex, user.name, dateStr, user.phoneNumber, null, null)
        return methods.updateProfile(body)
    }

    /**
     * The second query argument is always null; on success only the route is emitted.
     */
    override fun getCourierRoute(orderId: Long?): Single<DriverInfo> = methods.getCourierRoute(orderId, null)
        .flatMap { response ->
            if (response.isSuccess) Single.just(response.route)
            else Single.error<DriverInfo>(ApiException.create(Throwable(response.errorMessage)))
        }

    /**
     * cityId and estimatePrice may be null and are sent as given; the response is returned
     * unchanged.
     */
    override fun getAddressByCoordinates(latitude: Double, longitude: Double, cityId: Int?, estimatePrice: Boolean?): Single<GeoAddressEntity> {
        val body = GetAddressBody(latitude, longitude, cityId, estimatePrice)
        return methods.getAddressByCoordinates(body)
    }

    companion object
}
