/*
 * Fetches, scores and pays for orders through the remote service from ApiServiceProvider,
 * converting responses with StoreMapper or, for courier routes, with TripMapper. After success,
 * getOrderByNumber, getCurrentOrder and modifyOrder also push each mapped Order into orderSubject,
 * which observeOrders exposes. The other methods map or pass through a single remote response and
 * share no state.
 */
package app.repository

import app.mapper.StoreMapper
import app.mapper.TripMapper
import app.api.OrderApi
import app.cart.DriverInfo
import app.cart.Order as OrderEntity
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import app.delivery.CourierRoute
import app.delivery.Order
import app.delivery.OrdersPage
import app.delivery.Session as PaymentMethod
import app.delivery.RatingProduct
import app.delivery.ScoreOrderInfo
import app.remote.ApiServiceProvider
import api.response.GetOrdersResponse
import api.response.ScoreOrdersInfoResponse
import app.tips.TipsReceipt
import app.tips.TipsResult
import payment.PaymentResult
import app.tips.TipsReceipt as TipsReceiptEntity

class OrderRepositoryImpl(
    private val factory: ApiServiceProvider,
    private val mapper: StoreMapper,
    private val routeMapper: TripMapper,
) : OrderApi {

    /**
     * A PublishSubject replays nothing, so an observer only sees orders fetched after it
     * subscribed, and a failed request emits nothing into it.
     */
    private val orderSubject = PublishSubject.create<Order>()

    override fun getDeliveryWindow(
        page: Int,
        size: Int
    ): Single<OrdersPage> {
        // Page and size come from the arguments, not the response, which supplies only the orders
        // and the total count. For example, page 2 with size 20 gives OrdersPage(orders,
        // totalCount, 2, 20).
        return factory.remote()
            .getOrderPage(page, size)
            .map { res -> toOrderPage(page, size, res) }
    }

    override fun getOrderByNumber(
        number: Int,
        isNew: Boolean
    ): Single<Order> {
        return factory.remote()
            .getOrder(number, isNew)
            .map(::mapOrder)
            .doOnSuccess(::publishOrder)
    }

    override fun getOrderHistory(page: Int): Single<List<Order.OrderStatus>> {
        // The page number goes to the service as text, so page 3 is sent as "3".
        return factory.remote().getStatuses(page.toString())
            .map { list -> mapper.mapStatuses(list) }
    }

    override fun submitTip(
        tipAmount: Int,
        restrId: Int,
        reference: String?,
        payment: PaymentMethod?,
    ): Single<TipsResult> {
        // Reference and payment may be null and are passed through to createPayment as given.
        return factory.remote().createPayment(tipAmount, restrId, reference, payment)
            .map(::toTipsResult)
    }

    override fun observeOrders(): Subject<Order> {
        return orderSubject
    }

    override fun getCurrentOrder(): Single<Order> {
        return factory.remote().getCurrentOrder()
            .map(::mapCurrentOrder)
            .doOnSuccess(::publishCurrentOrder)
    }

    override fun getScoreOrderInfo(): Single<ScoreOrderInfo> {
        return factory.remote().getScoreOrderInfo()
            .map(::toScoreInfo)
    }

    override fun getTipsReceipt(orderId: Int): Single<TipsReceipt> {
        return factory.remote().getTipsReceipt(orderId)
            .map(::toTipsReceipt)
    }

    override fun isWithinRange(lat: Double, lon: Double): Single<Boolean> {
        // The service's Boolean is returned without mapping.
        return factory.remote().isInZone(lat, lon)
    }

    override fun modifyOrder(
        orderId: Int,
        map: List<RatingProduct>,
        score: Order.OrderScore,
    ): Single<Order> {
        // Sends the order's rated products and overall score, then maps and publishes the returned
        // order in the same way as the other order fetches.
        return factory.remote().placeOrder(
            orderId,
            map, score
        ).map(::mapScoredOrder)
            .doOnSuccess(::publishScoredOrder)
    }

    override fun updateOrderStatus(
        orderId: Int,
        status: String?,
        flag: Boolean?
    ): Single<Boolean> {
        return factory.remote().setOrderFlag(orderId, status, flag)
    }

    override fun getOrderById(id: Long?): Single<CourierRoute> {
        // A null id is passed on unchanged, and TripMapper turns the driver info into a
        // CourierRoute.
        return factory.remote().getRoute(id)
            .map(::toRoute)
    }

    private fun toOrderPage(
        page: Int,
        size: Int,
        res: GetOrdersResponse
    ): OrdersPage {
        return OrdersPage(
            mapper.mapOrders(res.orders),
            res.totalCount,
            page,
            size
        )
    }

    private fun toScoreInfo(res: ScoreOrdersInfoResponse): ScoreOrderInfo {
        return mapper.mapScoreOrderInfo(res)
    }

    private fun toTipsReceipt(res: TipsReceiptEntity): TipsReceipt {
        return mapper.mapTipsReceipt(res)
    }

    /**
     * mapScoredOrder, mapOrder and mapCurrentOrder all delegate to mapper.mapOrder, so every order
     * path yields the same mapping.
     */
    private fun mapScoredOrder(res: OrderEntity): Order {
        return mapper.mapOrder(res)
    }

    /**
     * publishScoredOrder, publishOrder and publishCurrentOrder all feed the same orderSubject.
     */
    private fun publishScoredOrder(order: Order) {
        orderSubject.onNext(order)
    }

    private fun toTipsResult(res: PaymentResult): TipsResult {
        return mapper.mapTipsResult(res)
    }

    private fun mapOrder(order: OrderEntity): Order {
        return mapper.mapOrder(order)
    }

    private fun publishOrder(order: Order) {
        orderSubject.onNext(order)
    }

    private fun toRoute(res: DriverInfo): CourierRoute = routeMapper.mapTrip(res)

    private fun mapCurrentOrder(order: OrderEntity): Order {
        return mapper.mapOrder(order)
    }

    private fun publishCurrentOrder(order: Order) {
        orderSubject.onNext(order)
    }
}
