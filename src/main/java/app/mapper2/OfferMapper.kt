/*
 * Converts cart and order-creation entities from the cart layer into checkout and delivery models,
 * and converts cached payment choices and item modifiers back into cart and request shapes.
 * mapOrder is the hub: it builds a Cart through Cart.builder and calls the private helpers for
 * products, payment types, additional groups, promo events, flags and taxi info. It hands address,
 * comments, compensations and closest self-pickup entries to the injected mappers, and mapItem
 * wraps mapOrder for an order-creation result. Most list helpers turn a null input into an empty
 * list, while mapProducts returns null.
 */
package app.mapper2

import app.cart.CartEntity
import app.cart.CartPayInfo
import app.cart.OrderCreationResultEntity
import app.cart.Product
import app.checkout.model.CachePaymentType
import app.checkout.model.CartFlags
import app.checkout.model.InfoDialogData
import app.delivery.AdditionalProduct
import app.delivery.AdditionalProducts
import app.delivery.Cart
import app.delivery.CancelledPromoEvent
import app.delivery.Discount
import app.delivery.OrderNotification
import app.delivery.PaymentType
import app.delivery.PromoEvent
import app.delivery.Reward
import app.delivery.AgreementMessage
import app.delivery.LabeledCount
import app.delivery.OrderType.DeliveryType
import app.delivery.Session
import app.delivery.CartItem
import app.delivery.Gift
import app.mapper.CommentMapper
import app.mapper.CompensationMapper
import app.mapper.GeoMapper
import app.network.request.AddToCartBody

/**
 * The four injected mappers are used only by mapOrder and mapProduct; the other methods do not
 * need them.
 */
class OfferMapper(
    private val geoMapper: GeoMapper,
    private val commentMapper: CommentMapper,
    private val compensationMapper: CompensationMapper,
    private val deliveryClosestSelfMapper: AddressMapper,

    ) {
    /**
     * Each label string becomes one Discount, and a null list gives an empty list.
     */
    private fun mapLabels(labels: List<String>?): List<Discount> =
        labels?.map { Discount(it) } ?: emptyList()

    private fun mapPromoEvents(items: List<CartEntity.PromoEventEntity>?): List<PromoEvent> {
        // A missing error becomes an empty string, and gifts go through mapGift, so a null gift
        // stays null. A null event list gives an empty list.
        return items?.map { item ->
            val error = item.error ?: ""
            PromoEvent(
                id = item.id.toInt(),
                title = item.title,
                promocode = item.code,
                isStackable = item.isStackable,
                description = item.description,
                status = item.status,
                reward = item.reward?.let(::mapReward),
                gifts = mapGift(item.gifts),
                error = error
            )
        } ?: ArrayList()
    }

    /**
     * A missing entity or a missing flag reads as false. For example, an entity with only whatsapp
     * set to true gives CartFlags(true, false, false).
     */
    private fun mapFlags(orderFlag: CartEntity.FlagsEntity?): CartFlags =
        CartFlags(
            orderFlag?.whatsapp ?: false,
            orderFlag?.enabledDiscount ?: false,
            orderFlag?.hotDishes ?: false
        )

    private fun mapTaxiInfo(taxiInfo: CartEntity.TaxiInfoEntity?): InfoDialogData? {
        // No taxi info means the cart gets a null delivery option.
        if (taxiInfo == null) return null
        return InfoDialogData(
            taxiInfo.title,
            taxiInfo.description,
            taxiInfo.buttonLabel,
            taxiInfo.price
        )
    }

    private fun mapGroup(additionalProductsEntity: CartEntity.AdditionalProductsEntity): AdditionalProducts {
        // Each option on the entity is given the group's price before mapping, so the source
        // entity is changed. With a group price of 49f, every option ends with 49f. With a null
        // group price, every option's price becomes null, and mapOption turns that into 0f.
        additionalProductsEntity.products.forEach {
            it.price = additionalProductsEntity.price
        }
        // Options are tagged with the group id, so each AdditionalProduct points back to its
        // group. A null group price becomes 0f and a null title becomes an empty string.
        return AdditionalProducts(
            id = additionalProductsEntity.id,
            products = mapOptions(
                additionalProductsEntity.products,
                additionalProductsEntity.id
            ),
            freeCount = additionalProductsEntity.freeCount,
            price = additionalProductsEntity.price ?: 0f,
            title = additionalProductsEntity.title ?: ""
        )
    }

    /**
     * A null group list gives an empty list.
     */
    private fun mapGroups(additionalProducts: List<CartEntity.AdditionalProductsEntity>?) =
        additionalProducts?.map(::mapGroup) ?: ArrayList()

    private fun mapOption(
        additionalProductEntity: CartEntity.AdditionalProductsEntity.AdditionalProductEntity,
        groupId: String
    ): AdditionalProduct =
        AdditionalProduct(
            id = additionalProductEntity.id,
            title = additionalProductEntity.title,
            count = additionalProductEntity.count,
            price = additionalProductEntity.price ?: 0f,
            groupId = groupId
        )


    private fun mapOptions(
        options: List<CartEntity.AdditionalProductsEntity.AdditionalProductEntity>?,
        groupId: String
    ): List<AdditionalProduct> = options?.map { mapOption(it, groupId) } ?: ArrayList()

    private fun mapCancelledPromoEvent(linkEntity: CartEntity.PromoEventCancelledEntity): CancelledPromoEvent =
        CancelledPromoEvent(
            id = linkEntity.id,
            title = linkEntity.title,
            reason = linkEntity.reason
        )

    private fun mapCancelledPromoEvents(links: List<CartEntity.PromoEventCancelledEntity>?): List<CancelledPromoEvent> =
        links?.map(::mapCancelledPromoEvent) ?: ArrayList()


    /**
     * Unlike the other list helpers, a null list gives null rather than an empty list. mapOrder
     * and mapItem pass that null on as is.
     */
    fun mapProducts(products: List<Product>?): List<CartItem>? = products?.map(::mapProduct)

    /**
     * Fields are copied one to one. Missing modifiers and flags become empty lists, ingredient
     * change ids are copied into a new list, and comments are handed to the comment mapper.
     */
    private fun mapProduct(product: Product): CartItem = CartItem(
        id = product.id,
        photo = product.photo,
        name = product.name,
        weight = product.weight,
        price = product.price,
        priceBeforeDiscount = product.priceBeforeDiscount,
        discount = product.discount,
        salePrice = product.salePrice,
        isCountable = product.isCountable,
        countStep = product.countStep,
        quantity = product.quantity,
        isGift = product.isGift,
        parentId = product.parentId,
        maxQuantity = product.maxQuantity,
        modifiers = mapModifiers(product.modifiers ?: emptyList()),
        ingredientsChanges = product.ingredientsChanges.copyIds(),
        comments = commentMapper.mapComments(product.comments),
        offerId = product.offerId,
        stopListMessage = product.stopListMessage,
        flags = product.flags ?: emptyList()
    )

    /**
     * This makes one AgreementMessage per change, in input order. A null list gives an empty list.
     */
    private fun mapIngredientsChanges(ingredientsChanges: List<CartEntity.IngredientChangeEntity>?): MutableList<AgreementMessage> {
        if (ingredientsChanges == null) return ArrayList()
        val result: MutableList<AgreementMessage> = ArrayList()
        ingredientsChanges.forEach {
            result.add(
                AgreementMessage(
                    id = it.id,
                    message = it.message,
                    isApproval = it.isApproval
                )
            )
        }

        return result
    }

    /**
     * Returns a new list holding the same ids, so later changes to the source list do not show in
     * the CartItem. A null list gives an empty list.
     */
    private fun List<Int>?.copyIds(): List<Int> {
        this ?: return ArrayList()
        val result: MutableList<Int> = ArrayList(this.size)
        result.addAll(this)
        return result
    }

    private fun mapModifiers(modifiers: List<Product.ProductModifier>): List<CartItem.Modifier2> {
        // Empty input returns an empty list straight away; otherwise only id, name, groupId and
        // isDefault are carried over.
        if (modifiers.isEmpty()) return emptyList()
        return modifiers.map {
            CartItem.Modifier2(
                id = it.id,
                name = it.name,
                groupId = it.groupId,
                isDefault = it.isDefault
            )
        }
    }

    private fun mapOnlinePaymentTypes(
        items: List<CartEntity.PaymentTypeEntity.OnlinePaymentType>,
        isGroupCommon: Boolean
    ): List<PaymentType> {
        // Entries keep their input order, and each one receives the same isGroupCommon value.
        val result = ArrayList<PaymentType>()
        items.forEach {
            result.add(mapOnlinePaymentType(it, isGroupCommon))
        }
        return result
    }

    private fun mapPaymentInfo(paymentInfo: CartEntity.PaymentInfoEntity?): LabeledCount? {
        // A missing payment info yields null. Otherwise its type and changeFrom become the label
        // and the count.
        paymentInfo ?: return null
        return LabeledCount(paymentInfo.type, paymentInfo.changeFrom)
    }

    /**
     * isGroupCommon is the enclosing group's disabled flag, and it becomes this entry's disabled
     * value.
     */
    private fun mapOnlinePaymentType(
        item: CartEntity.PaymentTypeEntity.OnlinePaymentType,
        isGroupCommon: Boolean
    ): PaymentType {
        val payType = PaymentType.PayType.fromApiName(item.type)
        // When an ONLINE entry's gateway does not parse, its merchant and gateway are left out.
        // In both branches the title falls back to the payType value.
        if (payType == PaymentType.PayType.ONLINE && PaymentType.PaymentGateway.fromApiGateway(item.gateway) == null)
            return PaymentType(
                payType = payType,
                title = item.name ?: payType.apiName,
                merchant = null,
                gateway = null,
                disabled = isGroupCommon
            )
        else
            return PaymentType(
                payType = payType,
                title = item.name ?: payType.apiName,
                merchant = item.token,
                gateway = item.gateway,
                disabled = isGroupCommon
            )
    }

    /**
     * A group that is not expanded becomes a single PaymentType with no merchant and no gateway.
     * Its name is the title and its own disabled flag is kept.
     */
    private fun mapPaymentTypeGroup(item: CartEntity.PaymentTypeEntity): PaymentType {
        val payType = PaymentType.PayType.fromApiName(item.id)
        return PaymentType(
            payType = payType,
            title = item.name,
            merchant = null,
            gateway = null,
            disabled = item.disabled
        )
    }

    fun mapPaymentTypes(items: List<CartEntity.PaymentTypeEntity>?): List<PaymentType> {
        if (items == null) return emptyList()
        val paymentTypes: MutableList<PaymentType> = arrayListOf()
        items.forEach {
            val payType = PaymentType.PayType.fromApiName(it.id)
            // An ONLINE group with a nested list is replaced by its entries. Each entry takes the
            // group's disabled flag. An empty nested list adds nothing.
            if (payType == PaymentType.PayType.ONLINE && it.types != null) // An online group with nested payment types is expanded into them
                paymentTypes.addAll(mapOnlinePaymentTypes(it.types!!, it.disabled))
            else
                paymentTypes.add(mapPaymentTypeGroup(it))
        }
        // UNDEFINED entries are dropped only after expansion, so both plain groups and nested
        // online entries whose type resolved to UNDEFINED are removed. Example: an ONLINE group
        // with disabled set to true and two nested entries, followed by a group whose id resolves
        // to UNDEFINED, gives two PaymentTypes, both disabled.
        return arrayListOf<PaymentType>().apply {
            for (paymentType in paymentTypes)
                if (paymentType.payType != PaymentType.PayType.UNDEFINED)
                    add(paymentType) // Filter payment types with unknown payType
        }
    }

    /**
     * No gift id is passed, so reward products get the default giftId of 0. A null product list
     * gives an empty list.
     */
    fun mapReward(entity: CartEntity.RewardEntity): Reward = Reward(
        visualType = entity.visualType,
        description = entity.description,
        discountDish = entity.products?.map { mapGiftProduct(it) } ?: emptyList()
    )

    /**
     * A null cart yields null. Nested lists are copied into mutable lists for the builder. A
     * missing delivery price or eco options cost becomes 0f, and a missing maxBonusPoints becomes
     * 0.
     */
    fun mapOrder(order: CartEntity?): Cart? {
        if (order == null) return null
        // The type string picks the delivery type. Only the exact values "self", "delivery" and
        // "self_car" match; any other value, including one in a different case, gives UNDEFINED.
        // Items stay null when the cart has none, because mapProducts returns null.
        val result = Cart.builder()
            .setSourceId(order.cityId)
            .setTotalAmount(order.totalAmount)
            .setCleanAmount(order.totalAmountClean.toInt())
            .setItems(mapProducts(order.items)?.toMutableList())
            .setOrderType(
                when (order.type) {
                    "self" -> DeliveryType.SELF
                    "delivery" -> DeliveryType.DELIVERY
                    "self_car" -> DeliveryType.SELF_CAR
                    else -> DeliveryType.UNDEFINED
                }
            )
            .setSortOrder(order.departmentId)
            .setAddress(order.address?.let { geoMapper.toDomain(it) })
            .setDate(order.deliveryDate)
            .setLimit(order.deliveryInterval)
            .setMinTotal(order.freeDeliveryAmount)
            .setBonus(order.discountAmount.toDouble())
            .setPaymentTypes(mapPaymentTypes(order.paymentTypes).toMutableList())
            .setProducts(mapGroups(order.additionalGroups).toMutableList())
            .setWeight(order.bonusesGained)
            .setPromoEvents(mapPromoEvents(order.promoEventsNewFormat).toMutableList())
            .setEvents(mapCancelledPromoEvents(order.promoeventsCancelled).toMutableList())
            .setDeliveryInfo(mapPaymentInfo(order.paymentInfo))
            .setDeliveryFee(order.deliveryPrice?.toFloat() ?: 0f)
            .setTip(order.minimumAmount)
            .setSelfPickup(order.isSpecialMinAmount)
            .setDeposit(order.additionalProductsCost)
            .setDiscountPercent(order.discountPercent)
            .setSurcharge(order.promoDiscountPercent)
            .setScheduledDate(order.minimumDeliveryDate)
            .setName(order.timeMessage)
            .setExpress(order.isUseYandexMap)
            .setIngredientsChanges(mapIngredientsChanges(order.ingredientsChanges))
            .setCompensations(with(compensationMapper) { order.compensations.mapCompensations() }.toMutableList())
            .setDeliveryClosest(deliveryClosestSelfMapper.mapAll(order.deliveryClosestSelf?.toMutableList()).toMutableList())
            .setEcoOptions(order.ecoOptions?.toMutableList() ?: ArrayList())
            .setExtraDiscount(order.ecoOptionsCost ?: 0f)
            .setFlags(mapFlags(order.flags))
            .setDeliveryOption(mapTaxiInfo(order.taxiInfo))
            .setDepartmentKey(order.cartDepartmentId)
            .setPersonalPromocodes(mapLabels(order.personalPromocodes).toMutableList())
            .setOrderSortOrder(order.maxBonusPoints ?: 0).build()
        return result
    }

    /**
     * The stop list goes through mapProducts, so a null stop list leaves products null. isPersonal
     * is stored as the silent flag.
     */
    fun mapItem(
        order: OrderCreationResultEntity,
        isPersonal: Boolean
    ): OrderNotification {
        // source is null when the result has no cart. The error code is the notification type.
        return OrderNotification(
            enabled = order.isSuccess,
            source = mapOrder(order.cart),
            title = order.number,
            body = order.errorMessage,
            link = order.url,
            buttonText = order.qrUrl,
            date = order.date,
            icon = order.paymentData?.bankInvoiceId,
            image = order.errorCode,
            products = order.stopList.let(::mapProducts),
            silent = isPersonal,
        )
    }

    /**
     * A null ref or a null id gives null; otherwise the id is wrapped in a Session.
     */
    fun mapQuantity(ref: CartPayInfo.CardRef?) = ref?.id?.let { Session(it) }

    /**
     * paytype goes through PayType.fromApiName, so unmapKind writes back type.apiName rather than
     * the original string. The change sum is kept in the token slot.
     */
    fun mapKind(type: CartPayInfo) = CachePaymentType(
        type = PaymentType.PayType.fromApiName(type.paytype),
        gateway = type.paygateway,
        paymentCard = mapQuantity(type.cardref),
        change = type.token?.toIntOrNull()
    )

    /**
     * Reverses mapQuantity: a null session or a null id gives null.
     */
    fun unmapQuantity(session: Session?) = session?.id?.let { CartPayInfo.CardRef(it) }

    /**
     * A change of 500 is written as the token "500". mapKind reads it back with toIntOrNull, so a
     * token that is not a whole number, such as "12.5", comes back as a null change.
     */
    fun unmapKind(type: CachePaymentType) = CartPayInfo(
        paytype = type.type.apiName,
        paygateway = type.gateway,
        cardref = unmapQuantity(type.paymentCard),
        token = type.change?.toString()
    )

    /**
     * Only id and groupId go into the request body; name and isDefault are dropped.
     */
    fun toModifierDtos(modifiers: List<CartItem.Modifier2>): List<AddToCartBody.Modifier> =
        modifiers.map {
            AddToCartBody.Modifier(
                id = it.id,
                groupId = it.groupId
            )
        }

    /**
     * A missing maxQuantity becomes Int.MAX_VALUE and a missing count becomes 0. giftId stays 0
     * when the caller gives none, as mapReward does.
     */
    fun mapGiftProduct(gift: CartEntity.GiftProductEntity, giftId: Int = 0): Gift.Product =
        Gift.Product(
            id = gift.id,
            maxQuantity = gift.maxQuantity ?: Int.MAX_VALUE,
            name = gift.name,
            photo = gift.photo,
            giftId = giftId,
            count = gift.count ?: 0,
        )

    /**
     * A null gift yields null. Each product is tagged with this gift's id, and a null product list
     * gives an empty list.
     */
    fun mapGift(gift: CartEntity.GiftEntity?): Gift? {
        if (gift == null) return null
        return Gift(
            maxQuantity = gift.maxQuantity,
            products = gift.products?.map { mapGiftProduct(it, gift.id) } ?: emptyList()
        )
    }

}
