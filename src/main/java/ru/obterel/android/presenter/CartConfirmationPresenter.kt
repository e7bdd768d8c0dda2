/*
 * Drives the checkout. loadCheckout reloads the cart and, if it has items, shows it and starts the
 * customer, city and bonus lookups side by side; the customer lookup then restores the saved
 * payment method. Every cart that arrives, whether from the reload, the cart stream, a time change
 * or an item removal, passes through showCart, which stores it and re-evaluates the pay button.
 * createOrder checks the method, the email and the confirmed address, and pay and submit send the
 * order. The server's answer then opens payment or the order page, or asks to accept a new time,
 * drop stopped items or approve ingredient changes.
 */
package ru.obterel.android.presenter

import app.analytics.AnalyticsReporter
import app.analytics.ButtonType
import app.api.ShopApi
import app.api.UserApi
import app.catalog.CardModel
import app.catalog.PaymentTypeModel
import app.checkout.model.CachePaymentType
import app.delivery.Address
import app.delivery.Cart
import app.delivery.CartItem
import app.delivery.City
import app.delivery.Department
import app.delivery.OrderNotification
import app.delivery.OrderNotification.NotificationType
import app.delivery.OrderType.DeliveryType
import app.delivery.PaymentType.PayType
import app.delivery.User
import app.delivery.error.StopListException
import app.checkout.model.OnlinePaymentInfo
import app.mapping2.UserMapper
import app.mvp.view.CheckoutView2
import app.settings.BonusSystemSettings
import callback.Callback
import domain.delivery.CityGateway
import domain.usecase2.GetCurrentLocationUseCase
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import ru.goulash.pushkasushi.R
import ru.obterel.android.data.cache.AppCache
import usecase.GetRestaurantUseCase
import usecase2.BooleanParamUseCase
import usecase2.ByIdUseCase
import usecase2.CacheAndCartUseCase
import usecase2.CheckTypeUseCase
import usecase2.DateUseCase
import usecase2.GetCartUseCase
import usecase2.ListParamsUseCase
import usecase2.ProcessOrderUseCase
import usecase2.UpdateItemUseCase
import usecase2.UpdateItemsUseCase
import usecase3.BonusSystemUseCase
import app.cart.PaymentType as SavedPayment
import app.usecase2.CurrentUserUseCase
import util.Pair2
import java.util.Date

/**
 * The checkout: delivery or pickup place, time, payment method, bonuses and compensations, then
 * the order. Every cart change made elsewhere (dialogs over this screen) is shown again through the
 * cart stream.
 */
@InjectViewState
class CartConfirmationPresenter(
    private val userMapper: UserMapper,
    private val reporter: AnalyticsReporter,
    private val appCache: AppCache,
    private val cartStream: ShopApi,
    private val dateUseCase: DateUseCase,
    private val shopApi: ShopApi,
    private val userApi: UserApi,
    private val getCartUseCase: GetCartUseCase,
    private val deliveryInfoUseCase: ProcessOrderUseCase,
    private val currentUserUseCase: CurrentUserUseCase,
    private val createOrderUseCase: UpdateItemUseCase,
    private val locationUseCase: GetCurrentLocationUseCase,
    private val cityGateway: CityGateway,
    private val reloadCartUseCase: BooleanParamUseCase,
    private val approveIngredientUseCase: ByIdUseCase,
    private val removeItemsUseCase: UpdateItemsUseCase,
    private val savePaymentTypeUseCase: CheckTypeUseCase,
    private val paymentTypeUseCase: CacheAndCartUseCase,
    private val compensationsUseCase: ListParamsUseCase,
    private val restaurantUseCase: GetRestaurantUseCase,
    private val bonusSystemUseCase: BonusSystemUseCase
) : BasePresenter<CheckoutView2>() {
    /**
     * Holds the cart stream subscription and every onMain request; onDestroy disposes all of them
     * together.
     */
    private val disposables = CompositeDisposable()
    /**
     * The last cart passed to showCart. It is null until the first cart arrives, and most actions
     * return early while it is.
     */
    private var cart: Cart? = null
    /**
     * Null for a guest or while the customer lookup runs; in that case there are no saved cards
     * and only the cart email counts.
     */
    private var user: User? = null
    /**
     * Used only for the minimum order amount when the cart carries none.
     */
    private var city: City? = null
    /**
     * Set only for pickup, by the restaurant lookup in showCart; onTimeClick treats a missing one
     * as not a restaurant.
     */
    private var department: Department? = null
    /**
     * The chosen method. While it is null the pay button is not updated and createOrder asks for a
     * method.
     */
    private var paymentType: PaymentTypeModel? = null
    /**
     * Items from the last STOP_LIST answer, which removeStopList sends for removal.
     */
    private var stopList: List<CartItem> = emptyList()
    /**
     * The title of the created order, read later as the number for showBadge after online payment.
     */
    private var orderNumber: String? = null
    /**
     * Lets the deliveryClosest offer appear at most once per presenter, however many carts follow.
     */
    private var closestSelfOffered = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Carts changed by dialogs over this screen arrive through this stream. Its errors and
        // completion are ignored, so the screen keeps the last cart it had.
        cartStream.observeCart(object : Observer<Cart> {
            override fun onSubscribe(d: Disposable) { disposables.add(d) }
            // The cart emptied once the order is taken has no pickup point to look up.
            override fun onNext(cart: Cart) { if (cart.items.isNotEmpty()) showCart(cart) }
            override fun onError(e: Throwable) = Unit
            override fun onComplete() = Unit
        })
        loadCheckout()
    }

    override fun onDestroy() {
        // Ends the cart stream and any pending onMain request before Moxy's own teardown runs.
        disposables.dispose()
        super.onDestroy()
    }

    /** The cart fresh from the server, then the customer, the city and the bonus rules. */
    fun loadCheckout() {
        viewState.showProgress(true)
        reloadCartUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                viewState.showProgress(false)
                // An empty cart ends the checkout here, and no customer, city or bonus lookup
                // starts.
                if (cart.items.isEmpty()) return viewState.showSuccess()
                showCart(cart)
                // The three lookups run side by side and may finish in any order; each uses
                // whatever cart, user and city are already set. loadUser reads cart with !!, which
                // holds because showCart has just stored it.
                loadUser()
                loadCity()
                loadBonuses()
            }

            override fun onError(e: Throwable) {
                viewState.showProgress(false)
                viewState.showError(e)
            }
        }, BooleanParamUseCase.BooleanParams(true))
    }

    private fun showCart(cart: Cart) {
        this.cart = cart
        viewState.showAddress(cart, cart.orderType)
        viewState.showCartItems(cart.compensations)
        if (cart.orderType == DeliveryType.DELIVERY) {
            val address = cart.address
            // Delivery passes the street line and details of the cart's address and the
            // private-house flag, with false as the last argument; the pickup branch passes true
            // there.
            viewState.showContact(address?.streetLine.orEmpty(), address?.detailsText.orEmpty(), address?.privateHouse, false)
            if (cart.deliveryClosest.isNotEmpty() && !closestSelfOffered) {
                closestSelfOffered = true
                viewState.showEmptyCart()
            }
        } else {
            // For pickup, the contact waits for the restaurant lookup by the cart's sourceId,
            // which also stores the department for onTimeClick.
            restaurantUseCase.execute(object : Callback<Department> {
                override fun onSuccess(department: Department) {
                    this@CartConfirmationPresenter.department = department
                    viewState.showContact(department.name, department.addressString, null, true)
                }

                override fun onError(e: Throwable) = viewState.showError(e)
            }, cart.sourceId)
        }
        // Runs at once with the new cart; loadCity and showPaymentPanel call it again later as
        // their data arrive.
        updatePayButton()
    }

    /** A guest has no cards, compensations or saved addresses. */
    private fun loadUser() {
        currentUserUseCase.execute(object : Callback<User> {
            override fun onSuccess(user: User) {
                this@CartConfirmationPresenter.user = user
                // The compensation spinner is shown only when the customer has compensations.
                viewState.setSpinnerVisible(user.compensations.isNotEmpty())
                // Fetches the saved addresses of the cached city; a failed request shows an empty
                // list instead of an error.
                userApi.getUserAddresses(appCache.city, null).onMain(
                    { viewState.showAddresses(cart!!, it) }, { viewState.showAddresses(cart!!, emptyList()) })
                // The saved method is restored only after user is set, so that its saved card can
                // be looked up.
                loadPaymentType()
            }

            // A failed customer lookup is handled like a guest: no spinner and no addresses, but
            // the method is still restored.
            override fun onError(e: Throwable) {
                viewState.setSpinnerVisible(false)
                viewState.showAddresses(cart!!, emptyList())
                loadPaymentType()
            }
        }, null)
    }

    private fun loadCity() {
        cityGateway.execute(object : Callback<City> {
            override fun onSuccess(city: City) {
                this@CartConfirmationPresenter.city = city
                updatePayButton()
            }

            // Without a city the minimum falls back to the cart's value or to zero.
            override fun onError(e: Throwable) = Unit
        }, null)
    }

    private fun loadBonuses() {
        bonusSystemUseCase.execute(object : Callback<Pair<BonusSystemSettings, Int>> {
            override fun onSuccess(data: Pair<BonusSystemSettings, Int>) {
                val (settings, bonuses) = data
                viewState.showNotice(settings, settings.enabled)
                val total = cart?.getTotalBeforeDiscount() ?: 0f
                // Usable bonuses are capped at a share of the total before discount. Example: 300
                // bonuses, a total of 1000 and a 20 % cap give min(300, 200) = 200, shown as
                // "200". With no cart the total is 0, so usable is 0 and the message is hidden.
                val usable = minOf(bonuses.toFloat(), total * settings.maxPaymentPercent / 100).toInt()
                viewState.showMessage(usable.toString(), settings.enabled && usable > 0)
            }

            override fun onError(e: Throwable) = Unit
        }, null)
    }

    /** The method chosen earlier for this cart, if it is still offered. */
    private fun loadPaymentType() {
        paymentTypeUseCase.execute(object : Callback<Pair2<CachePaymentType, Cart>> {
            override fun onSuccess(data: Pair2<CachePaymentType, Cart>) {
                val (chosen, cart) = data
                // The saved pay type counts only if the current cart still offers it enabled.
                // Otherwise paymentType becomes null and no method is preselected.
                val type = cart.paymentTypes.firstOrNull { it.payType == chosen.type && !it.disabled }
                // The saved card is matched by id among the customer's cards; for a guest or an
                // unknown id it stays null.
                val card = user?.paymetCards?.firstOrNull { it.id == chosen.paymentCard?.id }?.let(userMapper::toCardModelFromEntity)
                paymentType = type?.let {
                    PaymentTypeModel(it.payType.apiName, it.title, it.merchant, it.gateway, it.disabled, true, card, appCache.paymentTypeAdditionally)
                }
                showPaymentPanel()
            }

            // The panel is shown even on failure, with the method left unset.
            override fun onError(e: Throwable) = showPaymentPanel()
        }, Unit)
    }

    private fun showPaymentPanel() {
        val cart = cart ?: return
        // The second argument tells the view whether an email for the receipt is already known.
        viewState.showOrderSummary(paymentType, !email().isNullOrBlank(), cart, user?.paymetCards.orEmpty())
        updatePayButton()
    }

    private fun updatePayButton() {
        val cart = cart ?: return
        // The cart's tip slot carries the order minimum; the city's is the fallback.
        val minimum = cart.tip.takeIf { it > 0 } ?: city?.minDeliveryAmount?.toFloat() ?: 0f
        // Only delivery has a minimum. Example: cart tip 0, city minimum 700 and a clean amount of
        // 650 give a minimum of 700 and enough = false, so the button is not payable. A pickup
        // cart is always enough.
        val enough = cart.orderType != DeliveryType.DELIVERY || cart.cleanAmount >= minimum
        // With no method chosen nothing is called, so the view keeps its previous pay state.
        paymentType?.let { viewState.showPaymentState(enough && cart.items.isNotEmpty(), cart.orderType, it) }
    }

    /**
     * The email typed at checkout wins over the profile's; the result is null when neither exists.
     */
    private fun email() = appCache.cartEmail ?: user?.email

    fun setEmail(email: String) {
        appCache.setCartEmail(email)
        // Turns off the same flag that createOrder turns on when a non-cash payment has no email.
        viewState.setSubmitEnabled(false)
    }

    /** The choice of the payment list: kept with the cart, with the cash change asked before. */
    fun setPaymentType(type: PaymentTypeModel) {
        // The cash change stored earlier through setCartPayChange is saved together with the
        // method.
        val chosen = CachePaymentType(PayType.fromApiName(type.type), type.gateway, userMapper.toCardDto(type.paymentCard), appCache.cartPayChange)
        savePaymentTypeUseCase.execute(object : Callback<Boolean> {
            // The presenter's method changes only after the save succeeds; on failure the previous
            // choice stays.
            override fun onSuccess(saved: Boolean) {
                paymentType = type
                showPaymentPanel()
            }

            override fun onError(e: Throwable) = viewState.showError(e)
        }, CheckTypeUseCase.TypeParams(chosen))
    }

    fun onTimeClick() {
        val cart = cart ?: return
        // The range runs from now to the cart's current time, or to now if the cart has none. For
        // delivery the department is unset, so isRestaurant falls back to false.
        viewState.showDateRange(Date(), cart.date ?: Date(), cart.orderType == DeliveryType.DELIVERY, department?.isRestaurant ?: false)
    }

    /** null: as soon as possible. Items the kitchen can't make by then are shown for confirmation. */
    fun setDeliveryTime(date: Date?) = changeTime(date, null)

    /**
     * Sends the same request with removeStopped true, after the customer has seen the items the
     * kitchen can't make by then.
     */
    fun confirmTimeWithStopList(date: Date?) = changeTime(date, true)

    private fun changeTime(date: Date?, removeStopped: Boolean?) {
        viewState.showOverlay(true)
        dateUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                viewState.showOverlay(false)
                viewState.hideBanner()
                showCart(cart)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                // A StopListException shows those items with the requested time (now for as soon
                // as possible) and the cart's current time, after which confirmTimeWithStopList
                // can follow. Any other error is shown as it is.
                when (e) {
                    is StopListException -> viewState.showPeriod(e.getStopList(), date ?: Date(), cart?.date ?: Date())
                    else -> viewState.showError(e)
                }
            }
        }, DateUseCase.DateParams(date, removeStopped))
    }

    fun setUseBonuses(enabled: Boolean) {
        viewState.showOverlay(true)
        // Turning bonuses on sends (null, true) and turning them off sends (0, null); on success
        // only the bonus line is reloaded here.
        shopApi.setDeliveryOption(if (enabled) null else 0, if (enabled) true else null).onMain({
            viewState.showOverlay(false)
            loadBonuses()
        }, {
            viewState.showOverlay(false)
            viewState.showError(it)
        })
    }

    fun onAddressClick() = viewState.clearForm()

    /**
     * The order: the payment method and, for a delivery, an address whose flat, entrance and
     * floor were confirmed; online payments also need an email for the receipt.
     */
    fun createOrder(comment: String?) {
        val cart = cart ?: return
        // The guards run in this order: a method, then an email for any non-cash payment, then,
        // for delivery, an address and its confirmation.
        val type = paymentType ?: return viewState.showErrorRes(R.string.checkout_choose_payment)
        val payType = PayType.fromApiName(type.type)
        // Example: an online payment with neither a cart email nor a profile email stops here and
        // only sets the submit flag.
        if (payType != PayType.CASH && email().isNullOrBlank()) return viewState.setSubmitEnabled(true)
        if (cart.orderType == DeliveryType.DELIVERY) {
            val address = cart.address ?: return viewState.showConfirm()
            // The earlier confirmation counts if it is the same address or at least on the same
            // street line; otherwise the view is asked to confirm the cart's address.
            val confirmed = appCache.cartAddress?.takeIf { it.isSameAddress(address) || it.streetLine == address.streetLine }
                ?: return viewState.showCoupon(address)
            reporter.reportButtonClick(ButtonType.CONFIRM_ADDRESS)
            viewState.showOverlay(true)
            // The confirmed flat, entrance, floor, intercom and comment are sent first, and the
            // payment step runs only on success; an error hides the overlay through overlaid.
            deliveryInfoUseCase.execute(overlaid { pay(comment, type) }, Address.Label(confirmed.apartment, confirmed.entrance, confirmed.floor, confirmed.intercom, confirmed.comment))
        } else {
            // Pickup has no address step, and the overlay stays up until pay or submit takes it
            // down.
            viewState.showOverlay(true)
            pay(comment, type)
        }
    }

    private fun pay(comment: String?, type: PaymentTypeModel) {
        val payType = PayType.fromApiName(type.type)
        // A new card is entered on the card form first, unless a saved card was chosen.
        if (payType == PayType.ONLINE && type.paymentCard == null && type.gateway != null) {
            // No order is sent in this case: the overlay is hidden and the view gets the merchant
            // and the gateway, and payWithCard later submits the entered card.
            viewState.showOverlay(false)
            return viewState.showError(type.merchant.orEmpty(), type.gateway)
        }
        // Every other case is sent at once with the method's card, which may be null.
        submit(comment, payType, type.paymentCard, null)
    }

    /** The card of the card form. */
    fun payWithCard(card: CardModel, comment: String?) {
        val type = paymentType ?: return
        // The entered card is kept in the stored method before submitting.
        paymentType = type.copy(paymentCard = card)
        viewState.showOverlay(true)
        submit(comment, PayType.ONLINE, card, null)
    }

    /** Orders again after the customer accepted the new time the server offered. */
    fun confirmNewTime(card: CardModel?, token: String?) {
        val type = paymentType ?: return
        viewState.showOverlay(true)
        // The comment is not sent again, since submit gets null; the card and token are passed on
        // exactly as given.
        submit(null, PayType.fromApiName(type.type), card, token)
    }

    private fun submit(comment: String?, payType: PayType, card: CardModel?, token: String?) {
        reporter.reportButtonClick(ButtonType.PAYMENT, mapOf("type" to payType.apiName))
        // Cash sends no online part, Google Pay sends the token, and every other type sends the
        // card mapped by userMapper.
        val online = when (payType) {
            PayType.CASH -> null
            PayType.GPAY -> OnlinePaymentInfo(payType, token)
            else -> OnlinePaymentInfo(payType, userMapper.toCardDto(card))
        }
        // The change amount goes only with cash; every other type sends 0.
        val change = if (payType == PayType.CASH) appCache.cartPayChange else 0
        createOrderUseCase.execute(object : Callback<OrderNotification> {
            override fun onSuccess(result: OrderNotification) {
                viewState.showOverlay(false)
                // A response with enabled false is not an error: the server declined the order,
                // and product says why.
                if (result.enabled) onOrderCreated(result, payType) else onOrderRefused(result, card, token)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                // Only these two exception types are shown as messages; any other failure goes to
                // showLoading instead.
                if (e is app.network.error.ApiException || e is app.delivery.error.OrderDeliveryException) viewState.showError(e)
                else viewState.showLoading()
            }
        }, UpdateItemUseCase.UpdateItemParams(comment, payType, change, online, email()))
    }

    private fun onOrderCreated(result: OrderNotification, payType: PayType) {
        val cart = cart!!
        orderNumber = result.title
        // The amount is reported truncated to whole units, so 1299.9 becomes 1299.
        reporter.reportPurchase(result.title.orEmpty(), cart.totalAmount.toInt(), cart.items, appCache.isNotificationEnabled)
        // The confirmed address is cleared, so the next delivery order asks again for the flat,
        // entrance and floor.
        appCache.cartAddress = null
        // The request is not waited for: its errors are swallowed and its subscription is not
        // tracked.
        shopApi.clearPendingOrder().onErrorComplete().subscribe()
        val url = result.link
        // With no link, the order page opens with the title as its number, or null if the title is
        // not numeric. SberPay gets the icon and the link. Any other link also gets the button
        // text and, only for SBP with the saved SBP option, the stored package name; otherwise an
        // empty string.
        when {
            url == null -> viewState.showBadge(result.title?.toIntOrNull())
            payType == PayType.SBERPAY -> viewState.showWarning(result.icon.orEmpty(), url)
            else -> viewState.showCheckoutDetails(url, result.buttonText.orEmpty(), result.icon.orEmpty(),
                appCache.spbPaymentModel?.takeIf { payType == PayType.SBP && appCache.paymentTypeAdditionally == SavedPayment.SAVED_SBP }?.packageName.orEmpty())
        }
    }

    private fun onOrderRefused(result: OrderNotification, card: CardModel?, token: String?) {
        when (result.product) {
            // The offered time defaults to now and a missing card to an empty CardModel; the token
            // goes back later through confirmNewTime.
            NotificationType.TIME_CHANGE -> viewState.showOrderDetails(result.body.orEmpty(), cart!!.orderType, result.date ?: Date(), token.orEmpty(), card ?: CardModel(null, null, null))
            NotificationType.STOP_LIST -> {
                // Kept for removeStopList; an empty list hides the notice instead of showing
                // items.
                stopList = result.products.orEmpty()
                if (stopList.isEmpty()) viewState.hideNotice() else viewState.showItems(stopList)
            }
            NotificationType.INGREDIENT_CHANGE -> viewState.hideError()
            else -> viewState.showHint(result.body.orEmpty())
        }
    }

    /** The bank page's answer: a paid order opens; otherwise it waits to be paid again. */
    fun onPaymentResult(paid: Boolean) {
        // The number comes from the title stored in onOrderCreated and is null if there is none or
        // it is not numeric.
        if (paid) viewState.showBadge(orderNumber?.toIntOrNull()) else viewState.showNoItems()
    }

    /** The items out of stock leave the cart. */
    fun removeStopList() {
        viewState.showOverlay(true)
        // Sends the stored stopList for removal; the cart returned is then shown through showCart.
        removeItemsUseCase.execute(overlaid { cart ->
            viewState.showOverlay(false)
            viewState.showRetry()
            showCart(cart)
        }, UpdateItemsUseCase.ItemsParams(stopList, true))
    }

    /** The customer agrees to every ingredient change not yet approved. */
    fun approveIngredientChanges() {
        // Approves one change per call, then calls itself again after the updated cart is shown,
        // and stops once that cart has no unapproved change. Example: with A and B pending it
        // approves A, shows the cart, approves B, shows the cart, and finds nothing left. An error
        // ends the chain with the overlay hidden.
        val change = cart?.ingredientsChanges?.firstOrNull { !it.isApproval } ?: return
        viewState.showOverlay(true)
        approveIngredientUseCase.execute(overlaid { cart ->
            viewState.showOverlay(false)
            showCart(cart)
            approveIngredientChanges()
        }, change.id)
    }

    /** A call under the overlay: an error hides it and is shown; success decides itself. */
    private fun overlaid(onSuccess: (Cart) -> Unit) = object : Callback<Cart> {
        // On success the lambda must hide the overlay itself; the createOrder path leaves it up
        // until submit answers.
        override fun onSuccess(cart: Cart) = onSuccess(cart)
        override fun onError(e: Throwable) {
            viewState.showOverlay(false)
            viewState.showError(e)
        }
    }

    private fun <T> Single<T>.onMain(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        // The request runs on the IO scheduler and the callbacks on the main thread, and the
        // disposable is tracked so onDestroy cancels it.
        disposables.add(subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError))
    }
}
