/*
 * Converts cart orders, order statuses, score info and tip payment results into delivery and tips
 * models. mapOrder does most of the work: it copies the order's scalar fields and assembles nested
 * parts through the private helpers and the injected ContactsMapper. Fields that the source cannot
 * supply get fixed defaults. mapOrders and mapStatuses apply the per-item converters across lists.
 */
package app.mapper

import api.response.OrderInfoResponse
import api.response.ScoreOrdersInfoResponse
import app.cart.ContactsEntity
import app.cart.Order as CartOrder
import app.delivery.Order
import app.delivery.OrderInfo
import app.delivery.ScoreOrderInfo
import app.tips.TipsReceipt
import app.tips.TipsResult
import payment.PaymentResult

/**
 * Single optional sources map to null, and lists map to empty mutable lists.
 */
class StoreMapper(
    private val geoMapper: GeoMapper,
    private val commentMapper: CommentMapper,
    private val contactsMapper: ContactsMapper
) {

    private fun mapStatus(status: CartOrder.OrderStatus?): Order.OrderStatus? {
        if (status == null) return null
        return Order.OrderStatus(status.code, status.title, status.description, status.complete)
    }

    private fun mapTipsInfo(tips: CartOrder.TipsSource?): Order.TipsInfo? {
        if (tips == null) return null
        return Order.TipsInfo(tips.courierPhone, tips.courierName, tips.partnerId)
    }

    private fun mapProductItem(item: CartOrder.ProductItemSource): Order.Product {
        // Fields the source has no data for get empty mutable lists, null and false. A missing
        // weight becomes an empty string inside ProductInfo.
        return Order.Product(
            item.id, item.orderProductId, item.name, item.photo, item.quantity, item.isGift, item.price, item.score,
            mutableListOf(), null, item.isCountable, mutableListOf(), false, null,
            Order.Product.ProductInfo(item.weight ?: "")
        )
    }

    private fun mapProductItems(list: List<CartOrder.ProductItemSource>?): List<Order.Product> {
        return list?.mapTo(mutableListOf(), ::mapProductItem) ?: mutableListOf()
    }

    private fun mapOrderScore(rating: CartOrder.RatingSource?): Order.OrderScore? {
        if (rating == null) return null
        // Only the score value and comment carry over; both lists start empty and the flag starts
        // false.
        return Order.OrderScore(rating.score, rating.comment, emptyList(), emptyList(), false)
    }

    private fun mapOrderInfo(info: OrderInfoResponse): OrderInfo {
        return OrderInfo(info.id, info.orderCode, info.orderDate, info.photo)
    }

    fun mapOrder(entity: CartOrder): Order {
        // The department phone is wrapped in a ContactsEntity with a null second field so it can
        // pass through contactsMapper. The delivery info reuses the delivery date and order
        // comment.
        return Order(
            entity.id, entity.code, entity.amount, entity.totalAmountClean, entity.deliveryPrice,
            entity.deliveryType, entity.departmentId, mapProductItems(entity.products), mapStatus(entity.status),
            entity.discountAmount, entity.creationDate, entity.deliveryDate, entity.productsCount, entity.address,
            entity.departmentAddress, entity.departmentName,
            contactsMapper.mapContact(ContactsEntity(entity.departmentPhone, null)),
            entity.paidByBonuses, entity.bonusesGained, entity.isComplete, entity.isCancelled, null,
            entity.cityId, entity.cityName, entity.canScore, entity.hasScore, entity.canCancel, entity.compensation,
            Order.DeliveryInfo(entity.deliveryDate, null, entity.comment, false),
            mapOrderScore(entity.orderScore), mapTipsInfo(entity.tipsInfo), entity.currentTime, entity.prepareTime
        )
    }

    fun mapScoreOrderInfo(entity: ScoreOrdersInfoResponse): ScoreOrderInfo {
        // When isCanScoreOrder is true, ordersInfo must be non-null or the !! throws
        // NullPointerException. When it is false, the order info is null whatever ordersInfo
        // holds.
        return ScoreOrderInfo(
            entity.isCanScoreOrder,
            if (entity.isCanScoreOrder) mapOrderInfo(entity.ordersInfo!!) else null
        )
    }

    /**
     * Returns the very instance it receives.
     */
    fun mapTipsReceipt(entity: TipsReceipt): TipsReceipt = entity

    fun mapTipsResult(entity: PaymentResult): TipsResult {
        return TipsResult(entity.success, entity.error, entity.paymentUrl)
    }

    fun mapOrders(list: List<CartOrder>?): List<Order> {
        val items = mutableListOf<Order>()
        if (list == null) return items
        // Appends into the list created above, keeping input order.
        list.mapTo(items, ::mapOrder)
        return items
    }

    fun mapStatuses(list: List<CartOrder.OrderStatus>?): List<Order.OrderStatus> {
        return list?.mapNotNull(::mapStatus) ?: mutableListOf()
    }
}
