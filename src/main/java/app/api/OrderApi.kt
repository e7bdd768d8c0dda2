package app.api

import app.delivery.CourierRoute
import app.delivery.Order
import app.delivery.OrdersPage
import app.delivery.RatingProduct
import app.delivery.ScoreOrderInfo
import app.delivery.Session
import app.tips.TipsReceipt
import app.tips.TipsResult
import io.reactivex.Single
import stream.Flow

/**
 * API текущего и исторического статуса заказа.
 */
interface OrderApi {
    /** Меняет статус заказа и возвращает признак принятия backend'ом. */
    fun updateOrderStatus(orderId: Int, status: String?, score: Boolean?): Single<Boolean>

    /** Возвращает текущие активные заказы. */
    fun getDeliveryWindow(page: Int, pageSize: Int): Single<OrdersPage>

    /** Возвращает заказ по человеко-читаемому номеру. */
    fun getOrderByNumber(
        page: Int,
        filter: Boolean
    ): Single<Order>

    /**
     * Both the list and each status in it may be null. Callers must check each level before
     * reading a status.
     */
    fun getOrderHistory(orderId: Int): Single<List<Order.OrderStatus>>

    /** Отправляет чаевые. */
    fun submitTip(
        position: Int,
        money: Int,
        text: String?,
        payType: Session?
    ): Single<TipsResult>

    /** Подписывает наблюдателя на обновления текущего/истории заказов. */
    fun observeOrders(): Flow<Order>

    /** Возвращает текущий активный заказ пользователя. */
    fun getCurrentOrder(): Single<Order>

    /** Возвращает служебную payload-информацию для завершения шага оценки. */
    fun getScoreOrderInfo(): Single<ScoreOrderInfo>

    /** Возвращает итоговый чек по чаевым/оплате. */
    fun getTipsReceipt(orderId: Int): Single<TipsReceipt>

    /** Возвращает boolean-признак того, что точка платежа покрывается сервисом. */
    fun isWithinRange(lat: Double, lng: Double): Single<Boolean>

    /** Корректирует завершённый заказ после оплаты или оценки. */
    fun modifyOrder(orderId: Int, items: List<RatingProduct>, type: Order.OrderScore): Single<Order>

    /**
     * Unlike the other lookups here, takes a nullable Long id and yields a CourierRoute rather
     * than an Order. The emitted value may also be null.
     */
    fun getOrderById(id: Long?): Single<CourierRoute>
}
