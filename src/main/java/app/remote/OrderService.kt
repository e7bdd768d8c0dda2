/*
 * Declares the order, payment, rating and tracking operations as RxJava Singles.
 * OrderServiceAdapter implements it, and ApiServiceProvider exposes that implementation. Each call
 * yields exactly one value or one error.
 */
package app.remote

import app.cart.DriverInfo
import app.cart.Order
import io.reactivex.Single
import app.delivery.Order as OrderRating
import app.delivery.Session as PaymentPayloadRq
import app.delivery.RatingProduct
import payment.PaymentResult
import app.tips.TipsReceipt
import api.response.GetOrdersResponse
import api.response.ScoreOrdersInfoResponse

interface OrderService {

    /**
     * OrderServiceAdapter passes all four arguments unchanged to ApiService.sendTips.
     */
    fun createPayment(
        paymentType: Int,
        amount: Int,
        cardId: String?,
        payload: PaymentPayloadRq?
    ): Single<PaymentResult>

    fun getCurrentOrder(): Single<Order>
    /**
     * The adapter sends the order id, the product ratings and the overall score to
     * ApiService.sendOrdersScore.
     */
    fun placeOrder(orderId: Int, map: List<RatingProduct>, score: OrderRating.OrderScore): Single<Order>

    fun getTipsReceipt(orderId: Int): Single<TipsReceipt>

    fun getScoreOrderInfo(): Single<ScoreOrdersInfoResponse>
    fun getOrderPage(page: Int, limit: Int): Single<GetOrdersResponse>
    fun getOrder(orderId: Int, isReadOnly: Boolean): Single<Order>
    fun setOrderFlag(orderId: Int, flag: String?, value: Boolean?): Single<Boolean>
    fun getStatuses(id: String): Single<List<Order.OrderStatus>>
    /**
     * A null orderId is passed straight through to the API.
     */
    fun getRoute(orderId: Long?): Single<DriverInfo>
    fun isInZone(lat: Double, lng: Double): Single<Boolean>
}
