/*
 * Declares the server's endpoints for Retrofit, which builds the implementation from these
 * annotations. Each call returns a cold RxJava Single: nothing is sent until subscription, and
 * each subscription sends a new request. With Single<Body>, a non-2xx status reaches the
 * subscriber as an HttpException. With Single<Response<Body>>, every status arrives as a Response,
 * and the caller must check isSuccessful itself. Request and reply bodies pass through the
 * converter set on the Retrofit instance.
 */
package ru.obterel.android.data.net

import api.response.AdditionalSalesResponse
import api.response.AuthResponse
import api.response.CancelOrderResponse
import api.response.CardSuccessResponse
import api.response.ChangeCartResponse
import api.response.ChangeDeliveryTypeResponse
import api.response.ChatStartResponse
import api.response.CourierRouteResponse
import api.response.GetCitiesResponse
import api.response.GetCoordinatesResponse
import api.response.GetDepartmentsResponse
import api.response.GetMessagesResponse
import api.response.GetOrdersResponse
import api.response.GetSearchHistoryResponse
import api.response.LoginTypesResponse
import api.response.PriceTimeResponse
import api.response.RegisterSocketResponse
import api.response.ResultResponse
import api.response.RoutesResponse
import api.response.ScoreOrderResponse
import api.response.ScoreOrdersInfoResponse
import api.response.SendSmsResponse
import api.response.SuccessResponseImpl
import api.response.UploadImageResponse
import api.response.UserAddressesResponse
import app.cart.BonusProgramResponse
import app.cart.CartEntity
import app.cart.DishEntity
import app.cart.GeoAddressEntity
import app.cart.InfoPageEntity
import app.cart.Order
import app.cart.OrderCreationResultEntity
import app.cart.PaymentEntity
import app.cart.ProductSource
import app.cart.ProfileEntity
import app.cart.SearchResult
import app.cart.SelectedGiftEntity
import app.network.request.*
import app.tips.TipsReceipt
import chat.ChatFinishBody
import chat.ChatMessageBody
import chat.ChatVoteBody
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import order.model.RepeatLastOrderBody
import payment.PaymentResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The shop server's HTTP API, relative to the base URL. Cart calls take the cart token as a query
 * parameter; a null one is left out and the server finds the cart by the Authorization or uuid header.
 */
interface ApiMethods {
    // profile, login
    @GET("profile") fun getProfile(): Single<ProfileEntity>
    /**
     * This call replies with AuthResponse rather than the ProfileEntity that getProfile returns.
     */
    @POST("profile") fun updateProfile(@Body body: UpdateUserEntity): Single<AuthResponse>
    @GET("login/types") fun getAvailableLoginTypes(): Single<LoginTypesResponse>
    @POST("login/sms") fun sendSmsCode(@Body body: SendSmsBody): Single<SendSmsResponse>
    @POST("login/check") fun checkSmsCode(@Body body: CheckSmsBody): Single<AuthResponse>
    /**
     * The phone number goes in the query string of a GET, not in a body.
     */
    @GET("login/socket") fun registerSocket(@Query("phone") phone: String): Single<RegisterSocketResponse>
    @POST("profile/bonus-card") fun addBonusCard(@Body body: CreateBonusCardBody): Single<CardSuccessResponse>
    @GET("profile/bonus-program") fun bonusProgram(): Single<BonusProgramResponse>
    /**
     * A null page leaves the page parameter out, while city_id is always sent.
     */
    @GET("profile/addresses") fun getUserAddresses(@Query("city_id") cityId: Int, @Query("page") page: Int?): Single<UserAddressesResponse>
    @POST("profile/addresses") fun updateUserAddress(@Body body: GeoAddressEntity): Single<CardSuccessResponse>
    @POST("profile/addresses/delete") fun removeAddressById(@Body body: AddressIdBody): Single<CardSuccessResponse>
    @POST("profile/cards/delete") fun deleteCard(@Body body: ChangeCardByIdBody): Single<CardSuccessResponse>
    @POST("profile/cards/default") fun setDefaultCard(@Body body: ChangeCardByIdBody): Single<CardSuccessResponse>
    @GET("profile/search-history") fun getSearchHistory(): Single<GetSearchHistoryResponse>
    @POST("profile/search-history/delete") fun removeUserHistory(@Body body: RemoveUserHistoryBody): Single<SuccessResponseImpl>
    @POST("profile/feedback") fun sendFeedback(@Body body: FeedbackBody): Single<SuccessResponseImpl>
    @Multipart @POST("uploads") fun uploadImage(@Part file: MultipartBody.Part): Single<UploadImageResponse>
    /**
     * Because of the Response wrapper, a failing status for this call and the next arrives as a
     * value rather than an error.
     */
    @POST("push/token") fun sendPushToken(@Body body: PushTokenBody): Single<Response<SuccessResponseImpl>>
    @POST("push/received") fun sendReceivedPushNotification(@Body body: SendReceivedPushNotificationBody): Single<Response<SuccessResponseImpl>>

    // content
    @GET("settings") fun getSettings(): Single<PaymentEntity>
    /**
     * Both ids are plain ints, so both parameters are always sent.
     */
    @GET("banners") fun getBanners(@Query("department_id") departmentId: Int, @Query("screen_height") screenHeight: Int): Single<ProductSource>
    @GET("promo-page") fun getPromoPage(@Query("id") page: Int): Single<ProductSource>
    @GET("info-page") fun infoPage(@Query("id") id: Int, @Query("type") type: String): Single<InfoPageEntity>
    @GET("cities") fun cities(): Single<GetCitiesResponse>
    @GET("departments") fun getDepartments(@Query("city_id") cityId: Int): Single<GetDepartmentsResponse>
    @GET("catalog") fun getCatalog(@Query("city_id") city: Int, @Query("department_id") departmentId: Int): Single<SearchResult>
    /**
     * category_id is omitted when null, while query and department_id are required.
     */
    @GET("catalog/search") fun searchCatalogItems(@Query("query") query: String, @Query("category_id") categoryId: Int?, @Query("department_id") departmentId: Int): Single<SearchResult>
    @GET("catalog/item") fun getCatalogItem(@Query("id") id: Int, @Query("city_id") city: Int, @Query("department_id") departmentId: Int): Single<DishEntity>
    @GET("catalog/additional-sales") fun additionalSales(): Single<AdditionalSalesResponse>
    @GET("sbp/members") fun getSbpMembers(): Single<app.payment.SbpMembersResponse>

    // geo
    @POST("geo/suggestions") fun getSuggestions(@Body body: GetSuggestionsBody): Single<ResultResponse>
    @POST("geo/coordinates") fun getCoordinates(@Body body: GetCoordinatesBody): Single<GetCoordinatesResponse>
    @POST("geo/address") fun getAddressByCoordinates(@Body body: GetAddressBody): Single<GeoAddressEntity>
    @GET("geo/price-time") fun getPriceTime(@Query("lat") lat: Double, @Query("lon") lon: Double): Single<PriceTimeResponse>
    @GET fun getOsmRoute(@Url url: String): Single<RoutesResponse>

    // cart
    @GET("cart") fun getCartEntity(@Query("cart_token") cartToken: String?, @Query("force_load") forceLoad: Boolean?): Single<CartEntity>
    @POST("cart/add") fun addItemToCart(@Query("cart_token") cartToken: String?, @Body body: AddToCartBody): Single<ChangeCartResponse>
    @POST("cart/set") fun addItemsMultiple(@Query("cart_token") cartToken: String?, @Body body: SetCartBody): Single<ChangeCartResponse>
    @POST("cart/additional") fun addAdditionalItemsMultiple(@Query("cart_token") cartToken: String?, @Body body: AdditionalItemsBody): Single<ChangeCartResponse>
    @POST("cart/repeat") fun repeatLastOrder(@Query("cart_token") cartToken: String?, @Body body: RepeatLastOrderBody): Single<ChangeCartResponse>
    /**
     * clear and keep_address are non-null, so both are always sent, as true or false.
     */
    @POST("cart/delete") fun deleteCart(@Query("cart_token") cartToken: String?, @Query("clear") clear: Boolean, @Query("keep_address") keepAddress: Boolean): Single<Response<ChangeCartResponse>>
    /**
     * Besides the token, department_id is required. This call is not Response-wrapped, so a
     * failing status errors the Single.
     */
    @POST("cart/delivery") fun setOrderType(@Query("cart_token") cartToken: String?, @Query("department_id") departmentId: Int, @Body body: DeliveryBody): Single<ChangeDeliveryTypeResponse>
    /**
     * Response-wrapped, so a failing status arrives as a value for the caller to check.
     */
    @POST("cart/city") fun selectCity(@Query("cart_token") cartToken: String?, @Body body: SelectCityBody): Single<Response<ChangeCartResponse>>
    @POST("cart/time") fun setCartTime(@Query("cart_token") cartToken: String?, @Body body: SetTimeBody): Single<Response<ChangeCartResponse>>
    @POST("cart/promocode") fun addPromocode(@Query("cart_token") cartToken: String?, @Body body: AddPromocodeBody): Single<Response<ChangeCartResponse>>
    @POST("cart/bonuses") fun payByBonuses(@Query("cart_token") cartToken: String?, @Body body: PayByBonusesBody): Single<Response<ChangeCartResponse>>
    /**
     * The body is the list itself rather than an object holding it.
     */
    @POST("cart/gifts") fun selectGifts(@Query("cart_token") cartToken: String?, @Body body: List<SelectedGiftEntity>): Single<Response<ChangeCartResponse>>
    @POST("cart/compensations") fun applyCompensations(@Query("cart_token") cartToken: String?, @Body body: ApplyCompensationsBody): Single<Response<ChangeCartResponse>>
    @POST("cart/kitchen-comments") fun sendKitchenComments(@Query("cart_token") cartToken: String?, @Body body: ProductCommentsBody): Single<ChangeCartResponse>
    @POST("cart/ingredient-approval") fun setIngredientChangeApproval(@Query("cart_token") cartToken: String?, @Body body: IngredientChangeApprovalBody): Single<Response<ChangeCartResponse>>
    /**
     * These four calls take no cart_token, so none of them names a cart in the URL.
     */
    @POST("cart/promo-events") fun deletePromoEvents(@Body body: DeletePromoEventsBody): Single<Response<ChangeCartResponse>>
    @POST("cart/eco-options") fun setEcoOptions(@Body body: EcoOptionsBody): Single<ChangeCartResponse>
    @POST("cart/flags") fun setCartFlags(@Body body: CartEntity.FlagsEntity): Single<ChangeCartResponse>
    @POST("cart/delivery-info") fun updateDeliveryInfo(@Body body: GeoAddressEntity.AddressDetails): Single<ChangeCartResponse>
    /**
     * The reply is the order creation result itself, not wrapped in a Response.
     */
    @POST("cart/order") fun createOrder(@Query("cart_token") cartToken: String?, @Body body: SetCreateOrderBody): Single<OrderCreationResultEntity>

    // orders
    @GET("orders") fun getOrders(@Query("limit") limit: Int, @Query("offset") offset: Int, @Query("with_products") withProducts: Boolean): Single<GetOrdersResponse>
    @GET("orders/current") fun getCurrentOrder(): Single<Order>
    @GET("orders/item") fun getOrderById(@Query("id") id: Int, @Query("full") full: Boolean): Single<Order>
    /**
     * page is a String here, unlike the Int page of getUserAddresses.
     */
    @GET("orders/statuses") fun getStatuses(@Query("page") page: String): Single<List<Order.OrderStatus>>
    /**
     * Both parameters are nullable, and any one left null is omitted from the query.
     */
    @GET("orders/courier-route") fun getCourierRoute(@Query("order_id") orderId: Long?, @Query("code") code: String?): Single<CourierRouteResponse>
    @POST("orders/cancel") fun cancelOrder(@Body body: CancelOrderBody): Single<CancelOrderResponse>
    @POST("orders/score") fun sendOrdersScore(@Body body: SendRatingBody): Single<ScoreOrderResponse>
    @GET("orders/score-info") fun getScoreOrderInfo(): Single<ScoreOrdersInfoResponse>
    @POST("orders/car-arrived") fun sendSelfCarArrived(@Body body: CurrentOrderMessageBody): Single<CardSuccessResponse>
    /**
     * The only call that replies with PaymentResult.
     */
    @POST("orders/tips") fun sendTips(@Body body: SendTipsBody): Single<PaymentResult>
    @GET("orders/tips-receipt") fun getTipsReceipt(@Query("order_id") orderId: Int): Single<TipsReceipt>

    // support chat
    @POST("chat/start") fun chatStart(): Single<ChatStartResponse>
    /**
     * Shares its reply type, ChatStartResponse, with chatStart.
     */
    @GET("chat/opened") fun getOpenedChat(): Single<ChatStartResponse>
    /**
     * count and offset are both required.
     */
    @GET("chat/messages") fun getMessages(@Query("count") count: Int, @Query("offset") offset: Int): Single<GetMessagesResponse>
    /**
     * Each chat body carries the chat_info that identifies the room.
     */
    @POST("chat/message") fun chatSendMessage(@Body body: ChatMessageBody): Single<SuccessResponseImpl>
    /**
     * chat_info is sent as a named part from a RequestBody the caller builds. The unnamed file
     * part must carry its own name.
     */
    @Multipart @POST("chat/file") fun chatSendFile(@Part("chat_info") info: RequestBody, @Part file: MultipartBody.Part): Single<SuccessResponseImpl>
    @POST("chat/vote") fun chatVote(@Body body: ChatVoteBody): Single<SuccessResponseImpl>
    @POST("chat/finish") fun chatFinish(@Body body: ChatFinishBody): Single<SuccessResponseImpl>
}
