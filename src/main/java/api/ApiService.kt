/*
 * Declares the calls a client makes for cart, ordering, address, profile, chat and payment data,
 * on top of those inherited from SbpRepository. Every member declared here returns an RxJava
 * Single or Completable, so a caller gets its result by subscribing rather than as a plain return
 * value. Most cart-changing calls resolve to a CartEntity, so a caller can replace its cart state
 * with each response. The chat calls that send, vote or finish take a RoomAuth, the type
 * openedChat yields.
 */
package api

import api.response.AdditionalSalesResponse
import api.response.AuthResponse
import api.response.CardSuccessResponse
import api.response.GetCitiesResponse
import api.response.GetCoordinatesResponse
import api.response.GetMessagesResponse
import api.response.GetOrdersResponse
import api.response.GetSearchHistoryResponse
import api.response.PriceTimeResponse
import api.response.ScoreOrdersInfoResponse
import api.response.SendSmsResponse
import api.response.SuccessResponseImpl
import content.AuthSocket as AuthSocketInfo
import app.cart.BonusProgramResponse
import app.cart.CartEntity
import app.cart.DishEntity
import app.cart.DriverInfo
import app.cart.GeoAddressEntity
import app.cart.InfoPageEntity
import app.cart.Order
import app.cart.OrderCreationResultEntity
import app.cart.OsmRouteEntity
import app.cart.PaymentEntity
import app.cart.ProductSource
import app.cart.ProfileEntity
import app.cart.DepartmentDetailsEntity
import app.cart.SearchResult
import app.cart.SelectedGiftEntity
import app.checkout.model.ModifierToCart
import app.checkout.model.OnlinePaymentInfo
import app.delivery.Order as OrderRating
import app.delivery.RatingProduct
import app.delivery.Session
import app.delivery.User
import app.model2.RoomAuth
import app.network.request.DeliveryBody
import app.network.request.SetCartBody
import chat.ChatStartInfo
import content.InfoPageType
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import payment.PaymentResult
import app.tips.TipsReceipt
import util.Pair2
import app.repository.SbpRepository

interface ApiService : SbpRepository {
    /**
     * Declared as a property, yet still a Single, so reading it gives a source the caller must
     * subscribe to before any RoomAuth arrives.
     */
    val openedChat: Single<RoomAuth>
    fun setDefaultCard(cardId: Int): Single<CardSuccessResponse>
    /**
     * forceLoad is nullable, so callers may pass null as a third state besides true and false.
     */
    fun getCartItems(forceLoad: Boolean?): Single<CartEntity>
    fun repeatLastOrder(replace: Boolean, orderId: String?, owner: String?): Single<CartEntity>
    /**
     * Takes a list, so one product may appear in several items, unlike addAdditionalItemsMultiple,
     * whose Map keeps one value per key.
     */
    fun addItemsMultiple(items: List<SetCartBody.Item>, replace: Boolean): Single<CartEntity>
    /**
     * Latitude and longitude may be null here, unlike getPriceTime, sendSelfCarArrived and
     * getAddressByCoordinates, where both are required.
     */
    fun getSuggestions(cityId: Int, query: String, latitude: Double?, longitude: Double?): Single<List<GeoAddressEntity>>
    /**
     * Only type is required; comment, changeFrom, onlinePayment and email may each be null, and it
     * resolves to an OrderCreationResultEntity rather than a cart.
     */
    fun createOrder(comment: String?, type: String, changeFrom: Int?, onlinePayment: OnlinePaymentInfo?, email: String?): Single<OrderCreationResultEntity>
    /**
     * These options are strings, while applyCompensations takes Int ids.
     */
    fun setEcoOptions(ecoOptions: List<String>): Single<CartEntity>
    fun removeUserHistory(userRequest: String): Single<SuccessResponseImpl>
    fun sendSmsCode(phone: String, verifyType: String): Single<SendSmsResponse>
    fun getUserAddresses(cityId: Int, page: Int?): Single<List<GeoAddressEntity>>
    fun getOrderById(id: Int, full: Boolean): Single<Order>
    fun infoPage(type: InfoPageType): Single<InfoPageEntity>
    fun getDepartments(cityId: Int): Single<List<DepartmentDetailsEntity>>
    fun getProfile(): Single<ProfileEntity>
    fun getCurrentOrder(): Single<Order>
    /**
     * A Completable signals only completion or an error, so chatVote, chatSendFile,
     * chatSendMessage and chatFinish return no response data.
     */
    fun chatVote(rating: Int, info: RoomAuth): Completable
    fun getBanners(): Single<ProductSource>
    fun getCoordinates(cityId: Int, city: String?, address: String): Single<GetCoordinatesResponse>
    fun chatSendFile(data: ByteArray, info: RoomAuth): Completable
    fun getSettings(): Single<PaymentEntity>
    /**
     * quantity and kitchenComments are required, while offerId and agreeTaxi may be null.
     */
    fun addItemToCart(productId: Int, offerId: Int?, quantity: Double, modifiers: List<ModifierToCart>, agreeTaxi: Boolean?, kitchenComments: List<Int>?): Single<CartEntity>
    fun sendReceivedPushNotification(messageId: String, userId: String): Single<Boolean>
    /**
     * Resolves to a Pair2 holding both a CartEntity and a SearchResult, so one call yields both.
     */
    fun setOrderType(body: DeliveryBody): Single<Pair2<CartEntity, SearchResult>>
    fun removeAddressById(id: Int): Single<Boolean>
    fun sendPushToken(pushToken: String, pushSubscribed: Boolean, pushService: String): Single<Boolean>
    /**
     * reason and cancelConfirmation may be null, and the outcome comes back as a Boolean.
     */
    fun cancelOrder(orderId: Int, reason: String?, cancelConfirmation: Boolean?): Single<Boolean>
    /**
     * A Map holds one value per key, so a product id given twice keeps only its last value.
     */
    fun addAdditionalItemsMultiple(items: Map<Int, Int>): Single<CartEntity>
    fun additionalSales(): Single<AdditionalSalesResponse>
    fun setIngredientChangeApproval(id: Int): Single<CartEntity>
    fun chatSendMessage(message: String, info: RoomAuth): Completable
    fun bonusProgram(): Single<BonusProgramResponse>
    fun deleteCart(clear: Boolean, keepAddress: Boolean): Single<CartEntity>
    /**
     * code and extString may be null; pushSubscribed and pushService match sendPushToken's
     * parameters, and the AuthResponse type is shared with updateProfile.
     */
    fun checkSmsCode(phone: String, code: String?, extString: String?, pushSubscribed: Boolean, pushService: String): Single<AuthResponse>
    fun chatStart(): Single<ChatStartInfo>
    fun cities(): Single<GetCitiesResponse>
    fun searchCatalogItems(query: String): Single<SearchResult>
    fun getScoreOrderInfo(): Single<ScoreOrdersInfoResponse>
    /**
     * gpayToken and payment are both nullable, so a call can pass either, both or neither.
     */
    fun sendTips(orderId: Int, amount: Int, gpayToken: String?, payment: Session?): Single<PaymentResult>
    fun chatFinish(enabled: Boolean, info: RoomAuth): Completable
    /**
     * getMessages and getOrders both page by a size and an offset, and both values are required
     * Ints.
     */
    fun getMessages(count: Int, offset: Int): Single<GetMessagesResponse>
    fun getOrders(limit: Int, offset: Int): Single<GetOrdersResponse>
    /**
     * Both bonuses and allBonuses may be null, so a call can omit either.
     */
    fun payByBonuses(bonuses: Int?, allBonuses: Boolean?): Single<CartEntity>
    fun getCatalog(): Single<SearchResult>
    fun getAvailableLoginTypes(): Single<List<String>>
    fun getOsmRoute(url: String): Single<List<OsmRouteEntity>>
    fun getPriceTime(latitude: Double, longitude: Double): Single<PriceTimeResponse>
    fun getPromoPage(id: Int): Single<ProductSource>
    fun getSearchHistory(): Single<GetSearchHistoryResponse>
    /**
     * page is a String here, whereas getUserAddresses takes an Int? page.
     */
    fun getStatuses(page: String): Single<List<Order.OrderStatus>>
    fun getTipsReceipt(id: Int): Single<TipsReceipt>
    fun applyCompensations(ids: List<Int>): Single<CartEntity>
    fun setCartFlags(whatsapp: Boolean, enabledDiscount: Boolean, hotDishes: Boolean): Single<CartEntity>
    fun uploadPhoto(image: ByteArray): Single<Int>
    fun sendSelfCarArrived(latitude: Double, longitude: Double): Single<Boolean>
    fun restorePromoEvent(id: Int): Single<CartEntity>
    /**
     * time and checkStop may both be null, so either can be left out.
     */
    fun setCartTime(time: Date?, checkStop: Boolean?): Single<CartEntity>
    fun sendKitchenComments(productId: Int, comments: List<Int>): Single<CartEntity>
    fun addPromocode(code: String): Single<CartEntity>
    fun selectGifts(gifts: List<SelectedGiftEntity>): Single<CartEntity>
    /**
     * mediaFileIds is a primitive IntArray, which maps to int[] on the JVM, not to a List<Int>.
     */
    fun sendFeedback(rating: Int, name: String, text: String, mediaFileIds: IntArray?): Single<SuccessResponseImpl>
    fun getCatalogItem(id: Int): Single<DishEntity>
    /**
     * AuthSocketInfo is content.AuthSocket imported under another name.
     */
    fun registerSocket(phone: String): Single<AuthSocketInfo>
    fun selectCity(cityId: Int): Single<CartEntity>
    fun addBonusCard(user: User): Single<Boolean>
    /**
     * OrderRating is the app.delivery Order imported under another name; the call resolves to the
     * app.cart Order, a different type.
     */
    fun sendOrdersScore(orderId: Int, products: List<RatingProduct>, score: OrderRating.OrderScore): Single<Order>
    fun updateDeliveryInfo(details: GeoAddressEntity.AddressDetails): Single<CartEntity>
    fun updateUserAddress(address: GeoAddressEntity): Single<Boolean>
    fun deletePromoEvent(id: Int): Single<CartEntity>
    fun deleteCard(cardId: Int): Single<CardSuccessResponse>
    fun updateProfile(user: User): Single<AuthResponse>
    /**
     * orderId is a nullable Long here, while getOrderById and cancelOrder take an Int.
     */
    fun getCourierRoute(orderId: Long?): Single<DriverInfo>
    /**
     * Only the coordinates are required; cityId and estimatePrice may be null.
     */
    fun getAddressByCoordinates(latitude: Double, longitude: Double, cityId: Int?, estimatePrice: Boolean?): Single<GeoAddressEntity>
}
