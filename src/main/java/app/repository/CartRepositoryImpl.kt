/*
 * Serves the cart API by forwarding each operation to an OrderApi taken once from the provider,
 * turning the returned CartEntity into a Cart with OfferMapper and routing the result through
 * handleResult on success and handleError on failure. Several pieces of state are shared across
 * calls. lastCart holds the most recent cart, quantities holds local per-id count overrides
 * mirrored into cache.additionalMap, and isClosedSelf carries a flag from placeOrder to the next
 * submitPayment. updateItemCounts, estimateOrder and createOrder read lastCart with !!, so a cart
 * must be loaded before they are called, and clearCart needs quantities to be non-null.
 */
package app.repository

import android.content.Context

import app.api.ShopApi
import app.cart.CartEntity
import app.checkout.model.CachePaymentType
import app.checkout.model.ModifierToCart
import app.checkout.model.OnlinePaymentInfo
import ru.goulash.pushkasushi.R
import app.delivery.Address
import app.delivery.Cart
import app.delivery.CartItem
import app.delivery.OrderNotification
import app.delivery.PaymentType
import app.delivery.ProductCheck
import app.delivery.SelectedGift
import app.delivery.error.InvalidInputException
import app.delivery.error.OrderDeliveryException
import app.delivery.error.StopListException
import app.mapper.GeoMapper
import app.mapper.GiftMapper
import app.mapper2.OfferMapper
import app.network.error.RetrofitException
import app.network.request.DeliveryBody
import app.network.request.SetCartBody
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject
import order.OrderApi
import order.OrderApiProvider
import ru.obterel.android.data.cache.AppCache
import java.util.Date

class CartRepositoryImpl(
    factory: OrderApiProvider,
    private val mapper: OfferMapper,
    private val geoMapper: GeoMapper,
    private val giftsMapper: GiftMapper,
    private val cache: AppCache,
    private val applicationContext: Context
) : ShopApi {
    private val store: OrderApi = factory.orderApi
    /**
     * A PublishSubject, so an observer gets only the carts emitted after it subscribes;
     * observeCart moves delivery to the main thread.
     */
    private val cartSubject = io.reactivex.subjects.PublishSubject.create<Cart>()
    /**
     * Emits true only from notifyCartUpdated, which only deleteCartItem calls.
     */
    private val refreshSubject = io.reactivex.subjects.PublishSubject.create<Boolean>()
    /**
     * Keeps just the latest emptiness flag, so a new observeLoading subscriber gets it at once.
     * Only handleResult feeds it, so clearPendingOrder and handleError leave it unchanged.
     */
    private val isEmptySubject = ReplaySubject.createWithSize<Boolean>(1)

    /**
     * Local id-to-count overrides, seeded from the cache at construction. When it is null, mapCart
     * attaches null quantities; an empty map instead means overrides were reset.
     */
    private var quantities: MutableMap<Int, Int>? = cache.additionalMap?.toMutableMap()

    /**
     * The cart getCart returns without a network call; it is replaced by handleResult,
     * handleError, submitPayment errors and clearPendingOrder.
     */
    private var lastCart: Cart? = null
    /**
     * Written only through setLastCartValid, which placeOrder calls with true.
     */
    private var lastCartValid = true

    /**
     * placeOrder sets it when a response arrives, and submitPayment passes it to mapItem and
     * resets it to false in doFinally, so it applies to one payment only.
     */
    private var isClosedSelf: Boolean = false

    override fun observeCart(observer: Observer<Cart>) {
        cartSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer)
    }

    /**
     * With no cached cart this falls back to setExpressDelivery(null), which fetches through
     * store.setCustomer(null) and caches the result.
     */
    override fun getCart(): Single<Cart> =
        lastCart?.let { lastCartItem -> Single.just(lastCartItem) } ?: setExpressDelivery(null)

    /**
     * Works locally with no network call. On the first call it seeds quantities from every product
     * group in lastCart, then merges the argument over it. Example: lastCart holds item 5 with
     * count 2, and the argument {5:4, 7:1} gives {5:4, 7:1}.
     */
    override fun updateItemCounts(idsToQuantity: Map<Int, Int>): Single<Cart> {
        if (quantities == null) {
            quantities = hashMapOf()
            lastCart!!.products!!.forEach {
                it.products.forEach { lastCartItem ->
                    quantities!![lastCartItem.id] = lastCartItem.count
                }
            }
        }
        quantities?.putAll(idsToQuantity)

        // Persisted so a new instance starts from the same overrides.
        cache.additionalMap = quantities

        // toMap hands the cart a separate copy, so later edits to quantities do not change carts
        // that were already emitted.
        lastCart!!.quantities = quantities?.let { it.toMap() }
        cartSubject.onNext(lastCart!!)
        return Single.just(lastCart)
    }

    override fun applyCoupons(compensations: List<Int>): Single<Cart> =
        store.applyCompensations(compensations)
            .map { mapCart(it) }
            .doOnSuccess { handleResult(it) }
            .doOnError { handleError(it) }

    override fun setPaymentFlags(
        wallet: Boolean,
        certificate: Boolean,
        prepay: Boolean
    ): Single<Cart> =
        store.setPreferences(wallet, certificate, prepay)
            .map { mapCart(it) }
            .doOnSuccess { handleResult(it) }
            .doOnError { handleError(it) }

    /**
     * The label is mapped as soon as this is called, not when the Single is subscribed.
     */
    override fun setPaymentMethod(info: Address.Label): Single<Cart> =
        geoMapper.mapAddressDetails(info).run {
            store. updateDeliveryInfo(this)
                .map { mapCart(it) }
                .doOnSuccess { handleResult(it) }
                .doOnError { handleError(it) }
        }

    /**
     * The overrides are dropped only after handleResult returns; if handleResult throws because
     * the cart has events, they stay in place.
     */
    override fun loadCartSummary(clearCache: Boolean, v2: Boolean): Single<Cart> =
        store.setDeliveryOptions(clearCache, v2)
            .map { mapCart(it) }
            .doOnSuccess { cart ->
                handleResult(cart)
                quantities = null
                cache.additionalMap = null
            }
            .doOnError { handleError(it) }

    override fun setExpressDelivery(option: Boolean?): Single<Cart> =
        store.setCustomer(option)
            .map { mapCart(it) }
            .doOnSuccess { handleResult(it) }
            .doOnError { handleError(it) }

    override fun setDeliveryOption(time: Int?, clearCache: Boolean?): Single<Cart> =
        store.updateTip(time, clearCache)
            .map { mapCart(it) }
            .doOnSuccess { handleResult(it) }
            .doOnError { handleError(it) }

    /**
     * doOnError sits before onErrorResumeNext, so handleError sees the original
     * OrderDeliveryException rather than the StopListException.
     */
    override fun scheduleOrder(window: Date?, clearCache: Boolean?): Single<Cart> =
        store.scheduleDelivery(window, clearCache)
            .map { mapCart(it) }
            .doOnSuccess { handleResult(it) }
            .doOnError { handleError(it) }
            .onErrorResumeNext { e ->
                if (e is OrderDeliveryException && e.cartItems != null) {
                    // An OrderDeliveryException with cartItems becomes a StopListException with
                    // the mapped products. handleError has already run by now, so lastCart
                    // reflects e.cart first. Any other error passes through unchanged.
                    val stopListItems = mapper.mapProducts(e.cartItems)!!

                    Single.error<Cart>(StopListException(e.message, stopListItems))
                } else {
                    Single.error<Cart>(e)
                }
            }

    override fun setComment(code: String): Single<Cart> =
        store. applyCoupon(code)
            .map { mapCart(it) }
            .doOnSuccess { handleResult(it) }
            .doOnError { handleError(it) }

    override fun selectOptions(id: Int, comments: List<Int>): Single<Cart> =
        store.addComments(id, comments)
            .map { mapCart(it) }
            .doOnSuccess { handleResult(it) }
            .doOnError { handleError(it) }

    override fun updateAddress(
        updateDelivery: Boolean,
        street: String?,
        houseNumber: String?
    ): Single<Cart> =
        store.applyPromoCode(updateDelivery, street, houseNumber)
            .map { mapCart(it) }
            .doOnSuccess { handleResult(it) }
            .doOnError { handleError(it) }

    /**
     * Deferred until subscription. It only stores the unmapped kind in the cache and emits true
     * unless that step throws; getDeliveryInfo reads the value back.
     */
    override fun checkPromo(type: CachePaymentType): Single<Boolean> {
        return Single.fromCallable {
            cache.cartPayType = mapper.unmapKind(type)
            true
        }
    }

    /**
     * Sends the id through store.selectDeliveryWindow. The refresh signal fires only when
     * handleResult does not throw.
     */
    override fun deleteCartItem(id: Int): Single<Cart> =
        store.selectDeliveryWindow(id)
            .map { mapCart(it) }
            .doOnSuccess { cart ->
                handleResult(cart)
                notifyCartUpdated()
            }
            .doOnError { handleError(it) }

    /**
     * With resetCache, every item is sent with quantity 0.0 and no modifiers. Otherwise only items
     * above their maxQuantity are sent, capped at that limit. Example: quantity 5 with max 3 is
     * sent as 3, while quantity 2 with max 3, or an item with no max, is left out. The body may be
     * empty and is still sent.
     */
    override fun addToCart(
        cartItems: List<CartItem>,
        resetCache: Boolean
    ): Single<Cart> =
        arrayListOf<SetCartBody.Item>().also { body ->
            cartItems.forEach { cartItem ->
                if (resetCache) {
                    body += SetCartBody.Item(
                        cartItem.id,
                        0.0,
                        emptyList()
                    )
                } else {
                    cartItem.maxQuantity?.let { maxPerOrder ->
                        if (cartItem.quantity > maxPerOrder) {
                            body += SetCartBody.Item(
                                cartItem.id,
                                maxPerOrder,
                                modifiers = mapper.toModifierDtos(cartItem.modifiers)
                            )
                        }
                    }
                }
            }
        }.run {
            store.addItems(this, false)
                .map { cart ->
                    if (cart?.items.isNullOrEmpty()) {
                        quantities = hashMapOf()
                        cache.additionalMap = quantities
                    }
                    mapCart(cart)
                }
                .doOnSuccess { handleResult(it) }
                .doOnError { handleError(it) }
        }

    override fun cancelOrder(id: Int): Single<Cart> =
        store.fetchOrder(id)
            .map { mapCart(it) }
            .doOnSuccess { handleResult(it) }
            .doOnError { handleError(it) }

    /**
     * The gifts are mapped when this is called, before subscription.
     */
    override fun setItems(gifts: List<SelectedGift>): Single<Cart> =
        store.addProducts(giftsMapper.mapGifts(gifts))
            .map { mapCart(it) }
            .doOnSuccess { handleResult(it) }
            .doOnError { handleError(it) }

    /**
     * The first lastCart item with the same id and matching modifiers supplies the base, and the
     * request sends the absolute new quantity. Example: quantity 3 with additionalQuantity 1 sends
     * 2. If no item matches, the error comes without a network call and state is left unchanged. A
     * null lastCart throws at call time rather than through the Single.
     */
    override fun estimateOrder(
        id: Int,
        additionalQuantity: Double,
        modifiers: List<ModifierToCart>,
        spices: List<Int>?
    ): Single<Cart> {
        var matchingItem: CartItem? = null
        for (item in lastCart!!.items) {
            if (item.id == id && item.matchesModifiers(modifiers)) {
                matchingItem = item
                break
            }
        }

        return if (matchingItem != null) {
            store.addModifiedItem(
                id,
                null,
                matchingItem.quantity - additionalQuantity,
                modifiers,
                null,
                spices
            )
                .map { cartEntity ->
                    if (cartEntity?.items.isNullOrEmpty()) {
                        quantities = hashMapOf()
                        cache.additionalMap = quantities
                    }
                    mapCart(cartEntity)
                }
                .doOnSuccess { handleResult(it) }
                .doOnError { handleError(it) }
        } else {
            Single.error(Throwable("Товара нет в корзине"))
        }
    }

    /**
     * If a matching item with the same id and modifiers exists, the sent quantity is its current
     * quantity plus the argument, so 2 plus 1 sends 3. Otherwise the argument is sent as it is.
     * Both branches pass variation, usePoints and tools unchanged.
     */
    override fun createOrder(
        id: Int,
        quantity: Double,
        variation: Int?,
        modifiers: List<ModifierToCart>,
        usePoints: Boolean?,
        tools: List<Int>?
    ): Single<Cart> {
            var matchingItem: CartItem? = null
            for (item in lastCart!!.items) {
                if (item.id == id && item.matchesModifiers(modifiers)) {
                    matchingItem = item
                    break
                }
            }

            return if (matchingItem != null) {
                store.addModifiedItem(
                    id,
                    variation,
                    matchingItem.quantity + quantity,
                    modifiers,
                    usePoints,
                    tools
                )
                    .map { mapCart(it) }
                    .doOnSuccess { handleResult(it) }
                    .doOnError { handleError(it) }
            } else {
                store.addModifiedItem(
                    id,
                    variation,
                    quantity,
                    modifiers,
                    usePoints,
                    tools
                )
                    .map { mapCart(it) }
                    .doOnSuccess { handleResult(it) }
                    .doOnError { handleError(it) }
            }
        }

    override fun loadOrder(id: Int): Single<Cart> =
        store.cancelOrder(id)
            .map { mapCart(it) }
            .doOnSuccess { handleResult(it) }
            .doOnError { handleError(it) }

    /**
     * Sends a snapshot of the current overrides. A null quantities throws at call time, and the
     * overrides are not reset afterwards.
     */
    override fun clearCart(): Single<Cart> =
        store.updateQuantities(quantities!!.toMap())
            .map { mapCart(it) }
            .doOnSuccess { handleResult(it) }
            .doOnError { handleError(it) }

    override fun loadCartItem(itemId: Int): Single<Cart> =
        store.removeItem(itemId)
            .map { mapCart(it) }
            .doOnSuccess { handleResult(it) }
            .doOnError { handleError(it) }

    override fun removeItems(selected: List<String>): Single<Cart> =
        store.applyEcoOptions(selected)
            .map { mapCart(it) }
            .doOnSuccess { handleResult(it) }
            .doOnError { handleError(it) }

    /**
     * Returns an OrderNotification rather than a Cart. A response that is not successful but
     * carries a cart is still cached and emitted through handleResult, and if that throws, the
     * Single fails.
     */
    override fun submitPayment(
        source: String?,
        type: PaymentType.PayType,
        cardId: Int,
        gpayDetails: OnlinePaymentInfo?,
        orderToken: String?
    ): Single<OrderNotification> =
        store.submitPayment(source, type.parentName, cardId, gpayDetails, orderToken)
            .doOnSuccess { submitOrderResponse ->
                if (!submitOrderResponse.isSuccess && submitOrderResponse.cart != null) {
                    handleResult(mapCart(submitOrderResponse.cart))
                }
            }
            .doOnError { e ->
                if (e is OrderDeliveryException) {
                    // lastCart becomes null when the exception has no cart, so the next
                    // getCart fetches again.
                    lastCart = e.cart?.let { cartEntity ->
                        mapCart(cartEntity)
                    }
                }
            }
            .map {
                // The response must be non-null; isClosedSelf is read here, before doFinally
                // clears it.
                mapper.mapItem(it!!, isClosedSelf)
            }
            .doFinally { isClosedSelf = false }

    fun setLastCartValid(isValid: Boolean) {
        lastCartValid = isValid
    }

    override fun placeOrder(
        branchId: Int?,
        isDelivery: Boolean,
        addressItem: Address?,
        price: Boolean,
        duration: Int?,
        isClosedSelf: Boolean,
        stopListStrategy: ProductCheck
    ): Single<Cart> {

        // isDelivery takes precedence over price. Example: isDelivery false with price true gives
        // "self", and both false gives "self_car".
        val selectedDelivery = when {
            isDelivery -> {
                "delivery"
            }
            price -> {
                "self"
            }
            else -> {
                "self_car"
            }
        }

        // Covers all three ProductCheck values; each maps to the lowercase string sent as
        // checkStop.
        val stopListChoice = when (stopListStrategy) {
            ProductCheck.FAIL -> "fail"
            ProductCheck.CHECK -> "check"
            ProductCheck.REMOVE -> "remove"
        }

        // The duration argument is sent as cityId, and the address is converted by geoMapper at
        // call time.
        val body = DeliveryBody(
            deliveryDepartmentId = branchId,
            deliveryType = selectedDelivery,
            deliveryAddress = geoMapper.toEntity(addressItem),
            cityId = duration,
            checkStop = stopListChoice
        )

        // Only the first component of the response pair is used. The flag and validity are set in
        // map, so they change only when a response arrives, before handleResult runs.
        return store.createOrder(
            body
        )
            .map { (cart, _) ->
                this.isClosedSelf = isClosedSelf
                setLastCartValid(true)
                mapCart(cart)
            }
            .doOnSuccess { cart ->
                handleResult(cart)
                // The saved address is cleared only after handleResult returns without throwing.
                cache.cartAddress = null

            }
            .doOnError { handleError(it) }
            .onErrorResumeNext { e ->
                if (e is OrderDeliveryException && e.cartItems != null) {
                    val stopListItems = mapper.mapProducts(e.cartItems)!!

                    Single.error<Cart>(StopListException(e.message, stopListItems))
                } else {
                    Single.error<Cart>(e)
                }
            }
    }

    /**
     * The cache is read when this is called, not at subscription; a missing pay type yields an
     * error Single.
     */
    override fun getDeliveryInfo(): Single<CachePaymentType> =
        cache.cartPayType
            ?.let { payInfo ->
                Single.fromCallable { mapper.mapKind(payInfo) }
            }
            ?: Single.error(RetrofitException.unexpectedError(Throwable("Error")))


    /**
     * Deferred, so nothing changes until subscribed. It then resets the overrides to empty,
     * replaces lastCart with an empty cart and emits it to cart observers.
     */
    override fun clearPendingOrder(): Completable =
        Completable.fromCallable {
            quantities = hashMapOf()
            cache.additionalMap = quantities
            lastCart = Cart.createEmpty()
            cartSubject.onNext(lastCart!!)
        }

    override fun observeLoading(): Observable<Boolean> = isEmptySubject

    /**
     * mapOrder must return non-null. The cart gets a copy of the overrides as they stand when it
     * is mapped.
     */
    private fun mapCart(cart: CartEntity?): Cart =
        mapper.mapOrder(cart)!!.apply {
            quantities = this@CartRepositoryImpl.quantities?.let { it.toMap() }
        }

    /**
     * The order of steps matters: the cart is cached and emitted, and the emptiness flag
     * published, before the events check. Because this runs inside doOnSuccess, a non-empty events
     * list turns the Single into an OrderDeliveryException carrying those events, even though
     * observers already received the cart. events must be non-null.
     */
    private fun handleResult(cart: Cart?) {
        lastCart = cart

        cartSubject.onNext(cart!!)

        isEmptySubject.onNext(lastCart!!.items.isEmpty())
        if (cart.events!!.isNotEmpty()) {
            throw OrderDeliveryException(applicationContext.getString(R.string.filter_reset), null, null)
                .apply {
                    setStops(cart.events)
                }
        }
    }

    /**
     * An OrderDeliveryException that carries a cart replaces lastCart with it, attaches the
     * current overrides, copies its events onto the exception through setStops and emits it. An
     * InvalidInputException starts a fire-and-forget reload through loadCartSummary(true, true),
     * whose own success path clears the overrides.
     */
    private fun handleError(e: Throwable) {
        if (e is OrderDeliveryException) {
            val cartEntity = e.cart
            if (cartEntity != null) {
                lastCart = mapper.mapOrder(cartEntity)
                lastCart!!.quantities = quantities?.let { it.toMap() }
                e.setStops(lastCart!!.events)
                cartSubject.onNext(lastCart!!)
            }
        }
        if (e is InvalidInputException) {
            loadCartSummary(true, true)
                .doOnSuccess { clearPendingOrder() }
                .subscribe()
        }
    }

    private fun notifyCartUpdated() {
        refreshSubject.onNext(true)
    }
}
