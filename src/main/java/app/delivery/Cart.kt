/*
 * Holds a cart's amounts, delivery details, promotions and additional products, built through the
 * nested Builder or the Factory companion. The total given at construction stays until the
 * quantities property is set or updateEcoOptions is called. Either one makes calcTotal recompute
 * it from cleanAmount, the base discount, the per-group additional-product charge, the extra
 * discount and the selected eco options. Each of those terms is scaled by applyDiscounts, and the
 * bonus is subtracted once the pre-discount total reaches minTotal. Setting quantities writes
 * counts into the AdditionalProducts objects held in products, so those objects change in place.
 */
package app.delivery

import app.delivery.OrderType.DeliveryType
import app.checkout.model.CartFlags
import app.checkout.model.DeliveryClosestSelf
import app.checkout.model.InfoDialogData
import java.util.Date
import java.util.Locale
import util.CollectionUtils

/**
 * As a data class, equals, hashCode, copy and componentN cover only these constructor parameters,
 * so the discounts and quantities properties declared in the body take no part in them.
 */
data class Cart(
    val freeCount: Int?,
    val totalAmount: Float,
    val cleanAmount: Int,
    val deliveryFee: Float,
    val paymentTypes: MutableList<PaymentType>,
    val items: List<CartItem>,
    val promoEvents: MutableList<PromoEvent>,
    val events: MutableList<CancelledPromoEvent>?,
    var sourceId: Int?,
    val address: Address?,
    var orderType: DeliveryType,
    val date: Date?,
    val limit: Int?,
    val minTotal: Double?,
    val bonus: Double?,
    private val deliveryInfo: LabeledCount?,
    val weight: Float,
    private val isSelfPickup: Boolean,
    val deposit: Float,
    private val discountPercent: Int,
    private val extraPercent: Float,
    val scheduledDate: Date?,
    val tip: Float,
    val products: MutableList<AdditionalProducts>?,
    val discountBase: Float,
    val name: String?,
    private val isExpress: Boolean,
    val ingredientsChanges: List<AgreementMessage>?,
    var total: Float,
    val compensations: MutableList<Compensation>,
    val deliveryClosest: List<DeliveryClosestSelf>,
    private var ecoOptions: MutableList<String>,
    private var extraDiscount: Float,
    private var flags: CartFlags,
    private var deliveryOption: InfoDialogData?,
    var personalPromocodes: List<Discount>,
    val departmentKey: String,
    val sortOrder: Int,
) : Cloneable {

    /**
     * Eco option details read by calcDiscountsTotal; it stays null until updateEcoOptions receives
     * a non-null id list, and while null calcDiscountsTotal returns extraDiscount instead.
     */
    private var discounts: MutableList<EcoOption>? = null

    /** The local counts of the additional products; setting them recounts the total. */
    var quantities: Map<Int, Int>? = null
        set(value) {
            // The field is stored before updateCounts runs; a null map zeroes every
            // additional-product count rather than leaving the old counts.
            field = value
            updateCounts(value)
        }

    /**
     * Builder values are passed positionally; a null item list becomes an empty list from
     * CollectionUtils, so items is never null on a Cart.
     */
    private constructor(builder: Builder) : this(
        builder.freeCount,
        builder.totalAmount,
        builder.cleanAmount,
        builder.deliveryFee,
        builder.paymentTypes,
        builder.items ?: CollectionUtils.empty(),
        builder.promoEvents,
        builder.events,
        builder.sourceIdValue,
        builder.address,
        builder.orderType,
        builder.date,
        builder.limit,
        builder.minTotal,
        builder.bonus,
        builder.deliveryInfo,
        builder.tip,
        builder.isSelfPickup,
        builder.deposit,
        builder.discountPercent,
        builder.surcharge,
        builder.scheduledDate,
        builder.ingredientsCost,
        builder.products,
        builder.weight,
        builder.name,
        builder.isExpress,
        builder.ingredientsChanges,
        builder.deliveryOption,
        builder.compensations,
        builder.deliveryClosest,
        builder.ecoOptions,
        builder.extraDiscount,
        builder.flags,
        builder.flags2,
        builder.personalPromocodes,
        builder.departmentKey,
        builder.sortOrder,

        )
    /**
     * Each constant carries a fixed integer that getValue returns unchanged.
     */
    enum class Channel(private val value: Int) {
        WARM_UP(0x4BAA),
        DISCOUNT(0x4BB2),
        WHATSAPP(0x4BBA);

        fun getValue(): Int {
            return this.value
        }
    }

    /**
     * Every setter stores one value and returns this same builder for chaining. The properties
     * have private setters, so they change only through these methods. Unset values keep the
     * defaults declared here: zero, false, null, empty lists or DeliveryType.UNDEFINED.
     */
    class Builder {
        var freeCount: Int? = null
            private set

        var totalAmount: Float = 0f
            private set

        var cleanAmount: Int = 0
            private set

        var deliveryFee: Float = 0f
            private set

        var paymentTypes: MutableList<PaymentType> = CollectionUtils.empty()
            private set

        var items: MutableList<CartItem>? = null
            private set

        var promoEvents: MutableList<PromoEvent> = CollectionUtils.empty()
            private set

        var events: MutableList<CancelledPromoEvent> = CollectionUtils.empty()
            private set

        var sourceIdValue: Int = 0
            private set

        var address: Address? = null
            private set

        var orderType: DeliveryType = DeliveryType.UNDEFINED
            private set

        var date: Date? = null
            private set

        var limit: Int? = null
            private set

        var minTotal: Double? = null
            private set

        var bonus: Double? = null
            private set

        var deliveryInfo: LabeledCount? = null
            private set

        private var gifts: MutableList<Gift> = CollectionUtils.empty()

        var tip: Float = 0f
            private set

        var isSelfPickup: Boolean = false
            private set

        var deposit: Float = 0f
            private set

        var discountPercent: Int = 0
            private set

        var surcharge: Float = 0f
            private set

        private var surcharges: List<SelectedGift> = CollectionUtils.empty()

        var scheduledDate: Date? = null
            private set

        var ingredientsCost: Float = 0f
            private set

        var products: MutableList<AdditionalProducts> = CollectionUtils.empty()
            private set

        var weight: Float = 0f
            private set

        var name: String? = null
            private set

        var isExpress: Boolean = false
            private set

        var ingredientsChanges: MutableList<AgreementMessage> = CollectionUtils.empty()
            private set

        var deliveryOption: Float = 0.0f
            private set

        var compensations: MutableList<Compensation> = CollectionUtils.empty()
            private set

        var deliveryClosest: MutableList<DeliveryClosestSelf> = CollectionUtils.empty()
            private set

        var ecoOptions: MutableList<String> = ArrayList()
            private set

        var extraDiscount: Float = 0f
            private set

        /**
         * Defaults to a CartFlags with all three switches off.
         */
        var flags: CartFlags = CartFlags(whatsapp = false, enabledDiscount = false, hotDishes = false)
            private set

        var flags2: InfoDialogData? = null
            private set

        var personalPromocodes: MutableList<Discount> = CollectionUtils.empty()
            private set

        var departmentKey: String = ""
            private set

        var sortOrder: Int = 0
            private set

        /**
         * A null surcharge is stored as 0.
         */
        fun setSurcharge(surcharge: Float?): Builder {
            this.surcharge = surcharge ?: 0.0f
            return this
        }

        fun setTotalAmount(totalAmount: Float): Builder {
            this.totalAmount = totalAmount
            return this
        }

        fun setCleanAmount(cleanAmount: Int): Builder {
            this.cleanAmount = cleanAmount
            return this
        }

        fun setDeliveryFee(deliveryFee: Float): Builder {
            this.deliveryFee = deliveryFee
            return this
        }

        fun setPaymentTypes(paymentTypes: MutableList<PaymentType>): Builder {
            this.paymentTypes = paymentTypes
            return this
        }

        /**
         * Null is allowed here; the Cart constructor turns it into an empty list.
         */
        fun setItems(items: MutableList<CartItem>?): Builder {
            this.items = items
            return this
        }

        fun setDeliveryOption(deliveryOption: InfoDialogData?): Builder {
            this.flags2 = deliveryOption

            return this
        }

        fun setExtraDiscount(extraDiscount: Float): Builder {
            this.extraDiscount = extraDiscount
            return this
        }

        fun setPersonalPromocodes(list: MutableList<Discount>): Builder {
            this.personalPromocodes = list
            return this
        }

        fun setPromoEvents(events: MutableList<PromoEvent>): Builder {
            this.promoEvents = events
            return this
        }

        fun setEvents(events: MutableList<CancelledPromoEvent>): Builder {
            this.events = events
            return this
        }

        fun setSourceId(sourceId: Int?): Builder {
            this.freeCount = sourceId
            return this
        }

        fun setAddress(address: Address?): Builder {
            this.address = address
            return this
        }

        fun setCompensations(compensations: MutableList<Compensation>): Builder {
            this.compensations = compensations
            return this
        }

        fun setDeliveryClosest(deliveryClosestSelf: MutableList<DeliveryClosestSelf>): Builder {
            this.deliveryClosest = deliveryClosestSelf
            return this
        }

        fun setOrderType(type: DeliveryType): Builder {
            this.orderType = type
            return this
        }

        fun setDate(date: Date?): Builder {
            this.date = date
            return this
        }

        fun setLimit(limit: Int?): Builder {
            this.limit = limit
            return this
        }

        fun setMinTotal(minTotal: Double?): Builder {
            this.minTotal = minTotal
            return this
        }

        fun setBonus(bonus: Double?): Builder {
            this.bonus = bonus
            return this
        }

        fun setDeliveryInfo(deliveryInfo: LabeledCount?): Builder {
            this.deliveryInfo = deliveryInfo
            return this
        }

        fun setGifts(gifts: MutableList<Gift>): Builder {
            this.gifts = gifts
            return this
        }

        fun setTip(tip: Float): Builder {
            this.tip = tip
            return this
        }

        fun setSelfPickup(selfPickup: Boolean): Builder {
            this.isSelfPickup = selfPickup
            return this
        }

        fun setScheduledDate(scheduledDate: Date?): Builder {
            this.scheduledDate = scheduledDate
            return this
        }

        fun setIngredientsCost(ingredientsCost: Float): Builder {
            this.ingredientsCost = ingredientsCost
            return this
        }

        fun setProducts(additionalProducts: MutableList<AdditionalProducts>): Builder {
            this.products = additionalProducts
            return this
        }

        fun setWeight(weight: Float): Builder {
            this.weight = weight
            return this
        }

        fun setName(name: String?): Builder {
            this.name = name
            return this
        }

        fun setExpress(express: Boolean): Builder {
            this.isExpress = express
            return this
        }

        fun setIngredientsChanges(ingredientsChanges: MutableList<AgreementMessage>): Builder {
            this.ingredientsChanges = ingredientsChanges
            return this
        }

        fun setDepartmentKey(departmentKey: String): Builder {
            this.departmentKey = departmentKey
            return this
        }

        fun setOrderSortOrder(sortOrder: Int): Builder {
            this.sortOrder = sortOrder
            return this
        }

        fun setDeposit(deposit: Float): Builder {
            this.deposit = deposit
            return this
        }

        fun setDiscountPercent(discountPercent: Int): Builder {
            this.discountPercent = discountPercent
            return this
        }

        fun setEcoOptions(ecoOptions: MutableList<String>): Builder {
            this.ecoOptions = ecoOptions
            return this
        }

        fun setFlags(flags: CartFlags): Builder {
            this.flags = flags
            return this
        }

        /**
         * The cart receives the builder's list references as they are, so a list passed to a
         * setter and changed afterwards also changes inside the built cart.
         */
        fun build(): Cart {
            return Cart(this)
        }

        /**
         * A null argument is stored as 0.
         */
        fun setSortOrder(integer: Int?): Builder {
            this.sourceIdValue = integer ?: 0
            return this
        }
    }

    /**
     * Formats with the default locale, so the digits follow the device's locale settings.
     */
    val itemsCountText: String
        get() = String.format(Locale.getDefault(), "%d", items.size)

    /**
     * Adds back the unscaled additional-product charge to totalAmount minus discountBase; for
     * example 1000 - 100 + 100 = 1000 when one group charges 100.
     */
    fun getTotalBeforeDiscount(): Float {
        return totalAmount - discountBase + calcProductsDiscount()
    }

    /**
     * With a null map, every count in every group is set to 0 (nothing happens if products is
     * null). Otherwise, only products whose id is a key in the map get a new count, and the others
     * keep their current count. The total is recomputed in both cases.
     */
    fun updateCounts(map: Map<Int, Int>?) {
        if (map == null || products == null) {
            products?.forEach { group ->
                group.products.forEach {
                    it.count = 0
                }
            }
        } else {
            products?.forEach { group ->
                group.products.forEach {
                    if (map.containsKey(it.id)) {
                        // Throws IllegalStateException if a key is present but its value reads as
                        // null.
                        val i = checkNotNull(map[it.id]) { "" }
                        it.count = i
                    }
                }
            }
        }
        total = calcTotal()
    }

    /**
     * The ids and the option details are replaced together only when the id list is non-null, and
     * the details may be null even then. The total is recomputed every time, including when
     * nothing was replaced.
     */
    fun updateEcoOptions(list: MutableList<String>?, list2: MutableList<EcoOption>?) {
        list?.let {
            this.ecoOptions = it
            this.discounts = list2
        }

        total = calcTotal()
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares its lists, product objects and
     * address with this cart.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Shows totalAmount with two decimals and leaves the recomputed total out.
     */
    override fun toString(): String {
        return String.format(
            Locale.getDefault(),
            "Cart[total amount: %.2f, clean amount: %d, items count: %d]",
            totalAmount,
            cleanAmount,
            items.size
        )
    }

    companion object Factory {
        /**
         * Every list set here is a new ArrayList and the amounts are zero; all other fields keep
         * the Builder defaults.
         */
        fun createEmpty(): Cart {
            return Builder()
                .setItems(ArrayList())
                .setPaymentTypes(ArrayList())
                .setTotalAmount(0.0f)
                .setCleanAmount(0)
                .setGifts(ArrayList())
                .setPromoEvents(ArrayList())
                .setProducts(ArrayList())
                .setIngredientsChanges(ArrayList())
                .build()
        }

        fun builder(): Builder {
            return Builder()
        }
    }

    /**
     * Only groups priced at 1 or more count. A group's charge is (summed product counts -
     * freeCount) * price, and it is added only when positive. For example, price 50 with counts 2
     * and 1 and freeCount 1 gives (3 - 1) * 50 = 100, while freeCount 4 gives -50, which is
     * skipped. A null freeCount counts as 0.
     */
    private fun calcProductsDiscount(): Float {
        var discount = 0f
        products?.forEach { group ->
            if (group.price >= 1) {
                var count = 0
                group.products.forEach { count += it.count }
                val freeCount = group.freeCount ?: 0
                val groupDiscount = (count - freeCount) * group.price
                if (groupDiscount > 0) {
                    discount += groupDiscount
                }
            }
        }

        return discount
    }

    /**
     * Sums itemPrice * itemCount over options whose id is in ecoOptions and whose price and count
     * are both non-null; for example, price 20 and count 3 add 60. When discounts is null, the
     * result is extraDiscount.
     */
    private fun calcDiscountsTotal(): Float {
        return discounts?.fold(0f) { total, option ->
            total + if (ecoOptions.contains(option.id) && option.itemPrice != null && option.itemCount != null) {
                val sum = option.itemPrice!! * option.itemCount!!
                sum.toFloat()
            } else {
                0f
            }
        } ?: extraDiscount
    }

    /**
     * Every term is scaled by applyDiscounts before combining. Worked case with discountPercent 10
     * and extraPercent 0: cleanAmount 1000 and discountBase 100 give 1000 - 90 = 910. A product
     * charge of 100 adds 90, extraDiscount 0 subtracts 0, and an eco sum of 60 adds 54, giving
     * 1054. While discounts is null, the eco term equals the scaled extraDiscount, so it cancels
     * the subtracted one.
     */
    private fun calcTotal(): Float {
        val calcDisc = cleanAmount - applyDiscounts(discountBase)
        val products = applyDiscounts(calcProductsDiscount())


        val disc = applyDiscounts(extraDiscount)

        val eco = applyDiscounts(calcDiscountsTotal())
        var total = calcDisc + products - disc + eco

        // The bonus applies only when both bonus and minTotal are set, and the comparison uses the
        // unscaled getTotalBeforeDiscount rather than the total computed above.
        if (bonus != null && minTotal != null && getTotalBeforeDiscount() >= minTotal) {
            total -= bonus.toFloat()
        }

        return total
    }

    // Applies both percentage discounts in turn
    private fun applyDiscounts(sum: Float): Float {
        // For example, 200 with discountPercent 10 and extraPercent 5 gives 200 * 90 / 100 = 180,
        // then 180 * 95 / 100 = 171. A percentage above 100 flips the sign.
        return (sum * (100f - discountPercent) / 100f) * (100f - extraPercent) / 100f
    }
}
