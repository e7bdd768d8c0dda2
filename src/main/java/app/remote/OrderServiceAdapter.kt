/*
 * Implements OrderService by forwarding each call, with its arguments unchanged, to one ApiService
 * method. It adds no caching, threading or error handling. Several interface names differ from the
 * API methods they reach, so the mapping below is the only link between the two.
 */
package app.remote

import api.ApiService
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

class OrderServiceAdapter(
    private val api: ApiService
) : OrderService {
    override fun createPayment(
        paymentType: Int,
        amount: Int,
        cardId: String?,
        payload: PaymentPayloadRq?
    ): Single<PaymentResult> {
        // Payment creation goes to the tips endpoint.
        return api.sendTips(paymentType, amount, cardId, payload)
    }

    override fun getCurrentOrder(): Single<Order> {
        return api.getCurrentOrder()
    }

    override fun getTipsReceipt(orderId: Int): Single<TipsReceipt> {
        return api.getTipsReceipt(orderId)
    }

    override fun getScoreOrderInfo(): Single<ScoreOrdersInfoResponse> {
        return api.getScoreOrderInfo()
    }

    override fun getOrderPage(page: Int, limit: Int): Single<GetOrdersResponse> {
        // Page and limit are passed straight to getOrders with no range check.
        return api.getOrders(page, limit)
    }

    override fun setOrderFlag(orderId: Int, flag: String?, value: Boolean?): Single<Boolean> {
        // Setting a flag is sent as ApiService.cancelOrder with the nullable flag and value as
        // given.
        return api.cancelOrder(orderId, flag, value)
    }

    override fun getStatuses(id: String): Single<List<Order.OrderStatus>> {
        return api.getStatuses(id)
    }

    override fun getRoute(orderId: Long?): Single<DriverInfo> {
        // The nullable Long id is forwarded unchanged to the courier route request.
        return api.getCourierRoute(orderId)
    }

    override fun getOrder(orderId: Int, isReadOnly: Boolean): Single<Order> {
        return api.getOrderById(orderId, isReadOnly)
    }

    override fun isInZone(lat: Double, lng: Double): Single<Boolean> {
        // The zone check sends the coordinates through sendSelfCarArrived and returns its Boolean
        // result.
        return api.sendSelfCarArrived(lat, lng)
    }

    override fun placeOrder(orderId: Int, map: List<RatingProduct>, score: OrderRating.OrderScore): Single<Order> {
        // The ratings list and the score go to sendOrdersScore, and the updated Order comes back.
        return api.sendOrdersScore(orderId, map, score)
    }
}
