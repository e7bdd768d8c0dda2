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
import app.delivery.OrderType
import app.delivery.PaymentType
import app.delivery.PromoEvent
import app.delivery.Reward
import app.delivery.Section
import app.delivery.Session
import app.delivery.Address
import app.delivery.CartItem
import app.delivery.Gift
import app.delivery.error.InvalidInputException
import app.mapper.CommentMapper
import app.mapper.CompensationMapper
import app.mapper.GeoMapper
import app.network.request.AddToCartBody

internal class OfferMapper(
    private val geoMapper: GeoMapper,
    private val commentMapper: CommentMapper,
    private val compensationMapper: CompensationMapper,
    private val deliveryClosestSelfMapper: AddressMapper,

    ) {
    private fun mapLabels(labels: List<String>?): List<Discount> =
        labels?.map { Discount(it) } ?: emptyList()

    private fun mapItems(items: List<CartEntity.PromoEventEntity>?): List<PromoEvent> {
        return items?.map { item ->
            val id = item.groupId ?: ""
            PromoEvent(
                eventId = item.eventId.toInt(),
                price = item.price,
                price_ = item.oldPrice,
                productId = item.productId,
                maxExecutions = item.maxExecutions,
                executionsLeft = item.executionsLeft,
                reward = mapOwner(item.reward),
                payType = mapStats(item.gift),
                groupId = id
            )
        } ?: ArrayList()
    }

    /**
     * A missing flags entity means every flag is false.
     */
    private fun mapFlags(orderFlag: CartEntity.FlagsEntity?): CartFlags =
        CartFlags(
            orderFlag?.isEnabled ?: false,
            orderFlag?.isAvailable ?: false,
            orderFlag?.isRequired ?: false
        )

    private fun mapRange(taxiInfo: CartEntity.TaxiInfoEntity?): InfoDialogData? {
        // Without taxi info no dialog data is produced.
        if (taxiInfo == null) return null
        return InfoDialogData(
            taxiInfo.title,
            taxiInfo.description,
            taxiInfo.buttonText,
            taxiInfo.link
        )
    }

    private fun mapGroup(additionalProductsEntity: CartEntity.AdditionalProductsEntity): AdditionalProducts {
        // This writes the group price into each option of the caller's entity before mapping.
        // mapOption then reads it, so every option carries the group price, or 0f when that price
        // is null.
        additionalProductsEntity.options.forEach {
            it.price = additionalProductsEntity.price
        }
        return AdditionalProducts(
            title = additionalProductsEntity.title,
            options = mapOptions(
                additionalProductsEntity.options,
                additionalProductsEntity.title
            ),
            is_multiple = additionalProductsEntity.isMultiple,
            price = additionalProductsEntity.price ?: 0f,
            additionalProductId = additionalProductsEntity.additionalProductId ?: ""
        )
    }

    private fun mapGroups(additionalProducts: List<CartEntity.AdditionalProductsEntity>?) =
        additionalProducts?.map(::mapGroup) ?: ArrayList()

    private fun mapOption(
        additionalProductEntity: CartEntity.AdditionalProductsEntity.AdditionalProductEntity,
        parentName: String
    ): AdditionalProduct =
        AdditionalProduct(
            productId = additionalProductEntity.productId,
            name = additionalProductEntity.name,
            additionalProductId = additionalProductEntity.additionalProductId,
            price = additionalProductEntity.price ?: 0f,
            parentName = parentName
        )


    private fun mapOptions(
        options: List<CartEntity.AdditionalProductsEntity.AdditionalProductEntity>?,
        parentName: String
    ): List<AdditionalProduct> = options?.map { mapOption(it, parentName) } ?: ArrayList()

    private fun mapLink(linkEntity: CartEntity.PromoEventCancelledEntity): CancelledPromoEvent =
        CancelledPromoEvent(
            price = linkEntity.price,
            eventId = linkEntity.eventId,
            actionDecorInfoList = linkEntity.actionDecorInfoList
        )

    private fun mapLinks(links: List<CartEntity.PromoEventCancelledEntity>?): List<CancelledPromoEvent> =
        links?.map(::mapLink) ?: ArrayList()


    fun mapProducts(products: List<Product>?): List<CartItem>? = products?.map(::mapProduct)

    private fun mapProduct(product: Product): CartItem = CartItem(
        itemId = product.itemId,
        complexId = product.complexId,
        name = product.name,
        photoUrl = product.photo?.url,
        price = if (product.modifiers?.isEmpty() == false && product.isJack) product.priceWithModifiers else product.price,
        originalPrice = product.originalPrice,
        count = product.count,
        departmentId = product.departmentId,
        isJack = product.isJack,
        discount = product.discount,
        type = product.type,
        availableDate = product.availableDate,
        maxBonusPoints = product.maxBonusPoints,
        groupId = product.groupId,
        modifiers = mapModifiers(product.modifiers ?: emptyList()),
        briefIds = product.briefIds.copyIds(),
        comments = commentMapper.mapComments(product.comments),
        priceType = product.priceType,
        availableDateBrief = product.availableDateBrief,
        promoEvents = product.promoEvents?.toMutableList() ?: emptyList()
    )

    /**
     * This makes one Section per change, in input order. A null list gives an empty list.
     */
    private fun mapTags(ingredientsChanges: MutableList<CartEntity.IngredientChangeEntity>?): List<Section> {
        if (ingredientsChanges == null) return ArrayList()
        val result: MutableList<Section> = ArrayList()
        ingredientsChanges.forEach {
            result.add(
                Section(
                    title = it.ingredientId,
                    photoUrl = it.name,
                    weight = it.isAdded
                )
            )
        }

        return result
    }

    /**
     * This returns a new list, so later changes to the product's briefIds do not reach the
     * CartItem. Null gives an empty list.
     */
    private fun List<Int>?.copyIds(): List<Int> {
        this ?: return ArrayList()
        val result: MutableList<Int> = ArrayList(this.size)
        result.addAll(this)
        return result
    }

    private fun mapModifiers(modifiers: List<Product.ProductModifier>): List<CartItem.Modifier2> {
        if (modifiers.isEmpty()) return emptyList()
        return modifiers.map {
            // A required modifier with no groupId throws InvalidInputException. That aborts
            // mapProduct, and through it mapProducts and mapOrder for the whole cart. An optional
            // modifier with no groupId maps to group 0.
            if (it.isRequired && it.groupId == null) throw InvalidInputException("groupId == null")
            CartItem.Modifier2(
                id = it.id,
                count = it.count,
                groupId = it.groupId ?: 0,
                isRequired = it.isRequired
            )
        }
    }

    private fun mapSlots(
        items: List<CartEntity.PaymentTypeEntity.OnlinePaymentType>,
        isGroupCommon: Boolean
    ): List<PaymentType> {
        val result = ArrayList<PaymentType>()
        items.forEach {
            result.add(mapSlot(it, isGroupCommon))
        }
        return result
    }

    private fun mapAddress(paymentInfo: CartEntity.PaymentInfoEntity?): Address? {
        paymentInfo ?: return null
        return Address(paymentInfo.description, paymentInfo.title)
    }

    private fun mapSlot(
        item: CartEntity.PaymentTypeEntity.OnlinePaymentType,
        isGroupCommon: Boolean
    ): PaymentType {
        val payType = PaymentType.PayType.parse(item.payType)
        // When an ONLINE entry's gateway does not parse, its description and gateway are left out.
        // In both branches the title falls back to the payType value.
        if (payType == PaymentType.PayType.ONLINE && PaymentType.PaymentGateway.parse(item.paymentGateway) == null)
            return PaymentType(
                payType = payType,
                tile = item.title ?: payType.value,
                description = null,
                type = null,
                isSortingByPhoneNumberAllowed = isGroupCommon
            )
        else
            return PaymentType(
                payType = payType,
                tile = item.title ?: payType.value,
                description = item.description,
                type = item.paymentGateway,
                isSortingByPhoneNumberAllowed = isGroupCommon
            )
    }

    private fun mapSlotGroup(item: CartEntity.PaymentTypeEntity): PaymentType {
        val payType = PaymentType.PayType.parse(item.payType)
        return PaymentType(
            payType = payType,
            tile = item.title,
            type = null,
            description = null,
            isSortingByPhoneNumberAllowed = item.isSortingByPhoneNumberAllowed
        )
    }

    fun mapSchedules(items: List<CartEntity.PaymentTypeEntity>?): List<PaymentType> {
        if (items == null) return emptyList()
        val schedules: MutableList<PaymentType> = arrayListOf()
        items.forEach {
            val payType = PaymentType.PayType.parse(it.payType)
            // An ONLINE group with a nested list is replaced by its entries. Each entry takes the
            // group's isSortingByPhoneNumberAllowed. An empty nested list adds nothing.
            if (payType == PaymentType.PayType.ONLINE && it.onlinePaymentTypes != null) // An online group with nested payment types is expanded into them
                schedules.addAll(mapSlots(it.onlinePaymentTypes!!, it.isSortingByPhoneNumberAllowed))
            else
                schedules.add(mapSlotGroup(it))
        }
        // Filtering runs after expansion, so nested entries that parse to UNDEFINED are dropped as
        // well.
        return arrayListOf<PaymentType>().apply {
            for (groupSchedule in schedules)
                if (groupSchedule.payType != PaymentType.PayType.UNDEFINED)
                    add(groupSchedule) // Filter schedules with unknown payType
        }
    }

    fun mapOwner(entity: CartEntity.RewardEntity): Reward = Reward(
        status = entity.status,
        title = entity.title,
        products = entity.products?.map(::mapReview) ?: emptyList()
    )

    fun mapOrder(order: CartEntity?): Cart? {
        // A null cart gives a null Cart. Null eco options, eco cost and maxBonusPoints become an
        // empty list, 0f and 0.
        if (order == null) return null
        val result = Cart.builder()
            .setSourceId(order.cityId)
            .setTotalAmount(order.totalAmount)
            .setCleanAmount(order.totalAmountClean.toInt())
            .setItems(mapProducts(order.products))
            .setOrderType(
                when (order.deliveryType) {
                    "self" -> OrderType.SELF
                    "delivery" -> OrderType.DELIVERY
                    "self_car" -> OrderType.SELF_CAR
                    else -> OrderType.UNDEFINED
                }
            )
            .setSortOrder(order.availablePaymentTypes)
            .setAddress(order.deliveryAddress?.run(geoMapper::toAddress))
            .setDate(order.deliveryTime)
            .setLimit(order.deliverIn)
            .setMinTotal(order.freeDeliveryAmount)
            .setBonus(order.discountAmount)
            .setPaymentTypes(mapSchedules(order.paymentTypes))
            .setProducts(mapGroups(order.additionalProducts))
            .setWeight(order.bonusesGained)
            .setPromoEvents(mapItems(order.promoevents))
            .setEvents(mapLinks(order.promoeventsCancelled))
            .setDeliveryInfo(mapAddress(order.paymentInfo))
            .setDeliveryFee(order.paidByBonuses)
            .setTip(order.minimumAmount)
            .setSelfPickup(order.isMinimumAmountSpec)
            .setDeposit(order.deposit)
            .setDiscountPercent(order.discountPercent)
            .setExtraPercent(order.promoeventDiscountPercent)
            .setScheduledDate(order.minimumDeliveryTime)
            .setCartProducts(order.cartProducts)
            .setName(order.timeMessage)
            .setExpress(order.isYandexMap)
            .setIngredientsChanges(mapTags(order.ingredientsChanges))
            .setCompensations(compensationMapper.mapCompensations(order.compensations))
            .setDeliveryClosest(deliveryClosestSelfMapper.mapAll(order.deliveryClosestSelf))
            .setEcoOptions(order.ecoOptions ?: ArrayList())
            .setExtraDiscount(order.ecoOptionsCost ?: 0f)
            .setFlags(mapFlags(order.orderFlags))
            .setDeliveryOption(mapRange(order.taxiInfo))
            .setDepartmentKey(order.cartDepartmentId)
            .setPersonalPromocodes(mapLabels(order.promocodes))
            .setOrderSortOrder(order.maxBonusPoints ?: 0).build()
        return result
    }

    fun mapItem(
        order: OrderCreationResultEntity,
        isPersonal: Boolean
    ): OrderNotification {
        // order is null when the result has no cart.
        return OrderNotification(
            orderId = order.orderId,
            order = mapOrder(order.cart),
            isDelivery = order.isDelivery,
            waitTime = order.waitTime,
            departmentId = order.departmentId,
            maxBonuses = order.bonusInfo?.maxBonuses,
            departmentCity = order.departmentCity,
            departmentName = order.departmentName,
            departmentAddress = order.departmentAddress,
            products = order.products.let(::mapProducts),
            isPersonal = isPersonal,
        )
    }

    /**
     * This is null when either the ref or its id is null.
     */
    fun mapQuantity(ref: CartPayInfo.CardRef?) = ref?.id?.let { Session(it) }

    /**
     * paytype goes through PayType.parse, so unmapKind writes back type.value rather than the
     * original string.
     */
    fun mapKind(type: CartPayInfo) = CachePaymentType(
        type = PaymentType.PayType.parse(type.paytype),
        code = type.paygateway,
        source = mapQuantity(type.cardref),
        type_ = type.token
    )

    /**
     * This is null when the session or its id is null, so cardref is then omitted.
     */
    fun unmapQuantity(session: Session?) = session?.id?.let { CartPayInfo.CardRef(it) }

    fun unmapKind(type: CachePaymentType) = CartPayInfo(
        paytype = type.type.value,
        paygateway = type.code,
        cardref = unmapQuantity(type.source),
        token = type.type_
    )

    fun toModifierDtos(modifiers: List<CartItem.Modifier2>): List<AddToCartBody.Modifier2> =
        modifiers.map {
            // The modifier id is sent as complexId. Optional modifiers without a group are sent
            // with groupId 0.
            AddToCartBody.Modifier2(
                complexId = it.id,
                groupId = it.groupId
            )
        }

    fun mapReview(gift: CartEntity.GiftProductEntity): Gift.Product =
        Gift.Product(
            productId = gift.productId,
            departmentId = gift.departmentId ?: Int.MAX_VALUE,
            minStock = gift.minStock,
            itemId = gift.itemId,
            limit = 0,
            totalPromoItems = gift.totalPromoItems ?: 0,
        )

    fun mapStats(gift: CartEntity.GiftEntity?): Gift? {
        if (gift == null) return null
        return Gift(
            title = gift.id,
            products = gift.products?.map(::mapReview) ?: emptyList()
        )
    }

}
