/*
 * Holds one delivery order with its products, status, department, delivery, scoring and tips data,
 * along with two derived values: a combined discount total and a readable product quantity. Nested
 * classes model each part. OrderScore's secondary constructor takes one flat list of score details
 * and splits it into positive details and all others.
 */
package app.delivery

import java.util.Date

data class Order(
    val id: Int,
    val code: String,
    val amount: Float,
    val totalAmountClean: Float,
    val deliveryPrice: Float?,
    val deliveryType: String?,
    val departmentId: Int,
    var products: List<Product>,
    val status: OrderStatus?,
    val discountAmount: Float?,
    val creationDate: Date?,
    val deliveryDate: Date?,
    val productsCount: Int,
    val address: String?,
    val departmentAddress: String?,
    val departmentName: String?,
    val departmentContacts: DepartmentContacts?,
    val paidByBonuses: Float?,
    val bonusesGained: Float?,
    val isComplete: Boolean,
    val isCancelled: Boolean,
    val addressPostfix: String?,
    val cityId: String?,
    val cityName: String?,
    val canScore: Boolean,
    val hasScore: Boolean,
    val canCancel: Boolean,
    val compensation: Float?,
    val deliveryInfo: DeliveryInfo?,
    val orderScore: OrderScore?,
    val tipsInfo: TipsInfo?,
    val currentTime: Date?,
    val prepareTime: Date?
) {
    /**
     * This is null only when bonuses, compensation and discount are all null. Otherwise any
     * missing part counts as zero, so bonuses 50, compensation null and discount 20 give 70.
     */
    val totalDiscounts: Float?
        get() = if (paidByBonuses == null && compensation == null && discountAmount == null) null else (paidByBonuses
            ?: 0f) + (compensation ?: 0f) + (discountAmount ?: 0f)

    data class Product(
        val id: Int,
        val orderProductId: Int,
        val name: String,
        val photo: String?,
        val quantity: Double,
        val isGift: Boolean,
        val price: Double,
        var score: Int?,
        val components: List<ProductComponent>,
        val comments: List<Section>?,
        val isCountable: Boolean,
        val modifiers: List<ProductModifier>,
        val isAdditional: Boolean?,
        val priceBeforeDiscount: Double?,
        val info: ProductInfo?
    ) {
        // Countable items are truncated to whole pieces, so 2.7 gives "2 шт.". Weighed items of 1
        // or more print the raw double in kilograms, such as "1.5 кг". Weighed items below 1
        // become truncated grams, so 0.25 gives "250 г".
        fun formatQuantity(): String {
            if (isCountable)
                return String.format("%d шт.", quantity.toLong())

            return if (quantity >= 1) String.format("%s кг", quantity.toString()) else String.format(
                "%d г", (quantity * 1000).toLong()
            )
        }

        class ProductInfo(val weight: String)

        class ProductComponent(val id: Int, val name: String, val label: String?, var score: Int?)

        class ProductModifier(val id: Int, val name: String, val value: Int)
    }

    data class OrderStatus(val id: Int, val title: String?, val description: String?, val complete: Boolean?)

    class DeliveryInfo(val date: Date?, val contact: String?, val comment: String?, val isExpress: Boolean)

    /**
     * The primary constructor uses the given details and posDetails lists as they are. Only the
     * secondary constructor fills them from a combined list.
     */
    class OrderScore(var score: Int?, var type: String?, val details: MutableList<OrderScoreDetail>, val posDetails: MutableList<OrderScoreDetail>, var paymentTypes: List<PaymentType>,
                     val isPos: Boolean) {
        // Splits the details into positive ones and all others
        constructor(score: Int?, type: String?, allDetails: List<OrderScoreDetail>, paymentTypes: List<PaymentType>, isPos: Boolean) : this(
            score,
            type,
            ArrayList(),
            ArrayList(),
            paymentTypes,
            isPos
        ) {
            for (d in allDetails) {
                // Only a type exactly equal to "positive" goes to posDetails. A null or any other
                // type goes to details. Both lists keep the input order.
                if (d.type != null && d.type == "positive") {
                    this.posDetails.add(d)
                } else {
                    this.details.add(d)
                }
            }
            this.type = type
            this.score = score
        }
    }

    data class OrderScoreDetail(val id: Int, val type: String?, val title: String, var score: Int?)

    class TipsInfo(val courierPhone: String, val courierName: String, val partnerId: String)

    companion object
}
