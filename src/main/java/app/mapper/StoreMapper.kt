package app.mapper

import api.response.OrderInfoResponse
import api.response.ScoreOrdersInfoResponse
import api.tips.PaymentResult
import api.tips.TipsReceiptEntity
import app.cart.CartEntity
import app.cart.Order as CartOrder
import app.delivery.Order
import app.delivery.OrderInfo
import app.delivery.ScoreOrderInfo
import app.mapper2.CartMapper
import app.tips.TipsReceipt
import app.tips.TipsResult

/**
 * Single optional sources map to null, and most lists map to empty mutable lists. Sections are the
 * exception: CommentMapper keeps a null list as null.
 */
class StoreMapper(
    private val geoMapper: GeoMapper,
    private val commentMapper: CommentMapper,
    private val contactsMapper: ContactsMapper,
    private val cartMapper: CartMapper
) {

    private fun mapRating(rating: CartOrder.RatingSource?): Order.DeliveryInfo? {
        return if (rating == null) null else Order.DeliveryInfo(
            rating.title, rating.description, rating.type, rating.price
        )
    }

    private fun mapLink(status: CartOrder.OrderStatus?): Order.OrderStatus? {
        if (status == null) return null
        return Order.OrderStatus(
            status.code, status.title, status.description, status.date
        )
    }

    private fun mapBanner(banner: CartOrder.BannerSource?): Order.TipsInfo? {
        if (banner == null) return null
        return Order.TipsInfo(banner.imageUrl, banner.link, banner.title)
    }

    private fun mapItemTag(itemTag: CartOrder.ProductItemSource.ItemTagSource): Order.Product.ProductComponent {
        return Order.Product.ProductComponent(
            itemTag.id, itemTag.name, itemTag.quantity, itemTag.price
        )
    }

    private fun mapItemTags(list: List<CartOrder.ProductItemSource.ItemTagSource>?): List<Order.Product.ProductComponent> {
        return list?.mapTo(mutableListOf(), ::mapItemTag) ?: mutableListOf()
    }

    /**
     * Every label must carry a value. A null value throws NullPointerException and aborts the
     * whole mapping.
     */
    private fun mapLabel(label: CartOrder.LabelSource): Order.OrderScoreDetail {
        return Order.OrderScoreDetail(
            label.id, label.title,
            label.value!!, label.count
        )
    }

    private fun mapLabels(list: List<CartOrder.LabelSource>?): List<Order.OrderScoreDetail> {
        return list?.mapTo(mutableListOf(), ::mapLabel) ?: mutableListOf()
    }

    /**
     * A missing summary still gives a ProductInfo, with empty text.
     */
    private fun mapSummary(summary: CartOrder.ProductItemSource.SummarySource?): Order.Product.ProductInfo {
        return Order.Product.ProductInfo(summary?.text ?: "")
    }

    /**
     * A missing quantity counts as 0.
     */
    private fun mapDetail(detail: CartOrder.ProductItemSource.DetailSource): Order.Product.ProductModifier {
        return Order.Product.ProductModifier(
            detail.id, detail.name, detail.quantity ?: 0
        )
    }

    private fun mapDetails(list: List<CartOrder.ProductItemSource.DetailSource>?): List<Order.Product.ProductModifier> {
        return list?.mapTo(mutableListOf(), ::mapDetail) ?: mutableListOf()
    }

    private fun mapContacts(info: OrderInfoResponse): OrderInfo {
        return OrderInfo(
            info.orderId, info.orderCode,
            info.orderDate, info.featuredProductPhoto
        )
    }

    /**
     * Quantity and name must be non-null. A null in either throws and fails the whole order list.
     * Components and modifiers become empty lists when absent, while sections may stay null.
     */
    private fun mapProductItem(item: CartOrder.ProductItemSource): Order.Product {
        return Order.Product(
            item.id, item.quantity!!,
            item.name!!, item.imageUrl,
            item.price, item.isAvailable,
            item.weight, item.calories,
            mapItemTags(item.components),
            commentMapper.mapComments(item.sections),
            item.isWeighted,
            mapDetails(item.modifiers),
            item.isGift,
            item.oldPrice,
            mapSummary(item.summary)
        )
    }

    private fun mapProductItems(list: List<CartOrder.ProductItemSource>?): List<Order.Product> {
        return list?.mapTo(mutableListOf(), ::mapProductItem) ?: mutableListOf()
    }

    private fun mapReviews(reviews: CartOrder.ReviewsSource?): Order.OrderScore? {
        if (reviews == null) return null
        // The single payment type is passed on as a list
        val types = mutableListOf<CartEntity.PaymentTypeEntity>()
        // With no payment type the list stays empty, so mapSchedules receives an empty list.
        reviews.paymentType?.let(types::add)
        return Order.OrderScore(
            reviews.score, reviews.comment,
            mapLabels(reviews.details),
            this.cartMapper.mapSchedules(types),
            reviews.isScored ?: false
        )
    }

    /**
     * The Order constructor takes over thirty positional arguments, so any reordering here must
     * match its parameters exactly.
     */
    fun mapShop(entity: app.cart.Order): Order {
        return Order(
            entity.id, entity.number, entity.createdAt,
            entity.statusName, entity.deliveryDate, entity.deliveryTime,
            entity.address, mapProductItems(entity.products),
            mapLink(entity.orderStatus), entity.totalPrice,
            entity.deliveryPrice, entity.discount,
            entity.paymentType, entity.bonusesSpent,
            entity.bonusesEarned, entity.comment,
            contactsMapper.mapContacts(entity.contacts),
            entity.restaurantName, entity.canCancel,
            entity.canRepeat, entity.canPay,
            entity.isPaid, entity.isDelivery,
            entity.isPickup, entity.courierName,
            entity.trackingUrl, entity.cancelReason,
            entity.cookingTime, mapRating(entity.rating),
            mapReviews(entity.reviews), mapBanner(entity.banner),
            entity.personsCount, entity.promoCode
        )
    }

    /**
     * ordersInfo must be non-null whenever isCanScoreOrder is true. Otherwise it is ignored and
     * the info is null.
     */
    fun mapCart(entity: ScoreOrdersInfoResponse): ScoreOrderInfo {
        return ScoreOrderInfo(
            entity.isCanScoreOrder,
            if (entity.isCanScoreOrder) mapContacts(entity.ordersInfo!!) else null
        )
    }

    fun mapStatus(entity: TipsReceiptEntity): TipsReceipt {
        return TipsReceipt(
            entity.id, entity.amount, entity.url
        )
    }

    fun mapStatusDetails(entity: PaymentResult): TipsResult {
        return TipsResult(
            entity.id, entity.status, entity.message
        )
    }

    /**
     * Always returns a new mutable list, which is empty for null input.
     */
    fun mapShops(list: List<CartOrder>?): List<Order> {
        val items = mutableListOf<Order>()
        if (list == null) return items
        list.mapTo(items, ::mapShop)
        return items
    }

    fun mapLinks(list: List<CartOrder.OrderStatus>?): List<Order.OrderStatus> {
        // A null list yields an empty list.
        return list?.mapNotNull(::mapLink) ?: mutableListOf()
    }
}
