/*
 * Shows one order that is still running. loadOrder picks the current order when no id was set, or
 * the scored order for setOrderId's id, and hands the result to renderOrder. renderOrder stores it
 * and either switches to a final screen or draws the products, costs and statuses. It then puts
 * the courier route or the restaurant on the map through CourierRouteLoader. The stored order is
 * reused later by the tips and arrival buttons.
 */
package ru.obterel.android.presenter

import app.analytics.ButtonType
import app.analytics.AnalyticsReporter
import app.delivery.Order
import app.domain.usecase.CurrentOrderUseCase
import app.domain.usecase.LocationCheckUseCase
import app.domain.usecase.OrderItemsUseCase
import app.domain.usecase.OrderScoreUseCase
import app.mapping2.EntityMapper
import app.mapping2.TypeMapper
import app.mvp.view.CheckoutView
import app.usecase2.UpdateStatusUseCase
import callback.Callback
import domain.usecase2.GetOrderUseCase
import domain.usecase2.GetRouteUseCase
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache
import usecase.GetCityRestaurantsUseCase
import usecase2.CartRequestUseCase

/**
 * The order in progress: its products, amounts and statuses, the courier or the restaurant on the
 * map, cancelling, the "I have arrived" button of a pickup and the courier tips.
 */
@InjectViewState
class OrderPresenter(
    private val reporter: AnalyticsReporter,
    private val appCache: AppCache,
    private val currentOrderUseCase: CurrentOrderUseCase,
    private val orderScoreUseCase: OrderScoreUseCase,
    private val orderItemsUseCase: OrderItemsUseCase,
    getOrderUseCase: GetOrderUseCase,
    getCityRestaurantsUseCase: GetCityRestaurantsUseCase,
    private val locationCheckUseCase: LocationCheckUseCase,
    getRouteUseCase: GetRouteUseCase,
    private val typeMapper: TypeMapper,
    private val entityMapper: EntityMapper,
    private val updateStatusUseCase: UpdateStatusUseCase,
    private val cartRequestUseCase: CartRequestUseCase
) : BasePresenter<CheckoutView>() {

    /**
     * Loads and cancels the map part, the courier route or the restaurant, and draws it on the
     * view.
     */
    private val routes = CourierRouteLoader(getOrderUseCase, getCityRestaurantsUseCase, getRouteUseCase)
    /**
     * Must be set before the first attach, because loadOrder reads it then.
     */
    private var orderId: Int? = null
    /**
     * Null until the first successful load; the tips and arrival handlers need it.
     */
    private var order: Order? = null

    /** No id means the user's current order. */
    fun setOrderId(orderId: Int?) {
        this.orderId = orderId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadOrder()
    }

    fun loadOrder() {
        viewState.showOverlay(true)
        val callback = object : Callback<Order> {
            override fun onSuccess(order: Order) {
                renderOrder(order)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showError(e)
            }
        }
        val id = orderId
        // No id reads the current order; an id reads that order through orderScoreUseCase, with
        // true as the second parameter.
        if (id == null) currentOrderUseCase.execute(callback, null)
        else orderScoreUseCase.execute(callback, OrderScoreUseCase.Params(id, true))
    }

    private fun renderOrder(order: Order) {
        this.order = order
        val tipsInfo = order.tipsInfo
        // A finished order that has tips info opens the cost screen and stops, so none of the
        // progress views below are drawn.
        if (order.isComplete && tipsInfo != null) {
            viewState.showCost(order.id, tipsInfo)
            return
        }
        // A finished order without tips info, or a cancelled one, goes to showProfileLoading
        // instead.
        if (order.isComplete || order.isCancelled) {
            viewState.showProfileLoading()
            return
        }
        viewState.showName(order.code)
        // Products whose isAdditional is null or false are the main list; only those marked true
        // go to showSlotList.
        viewState.showShipment(order, entityMapper.mapEntities(order.products.filter { it.isAdditional != true }), order.canCancel)
        viewState.showSlotList(order.products.filter { it.isAdditional == true })
        viewState.showCosts(order.deliveryPrice, order.totalDiscounts, order.amount, order.totalAmountClean)
        loadStatuses(order)
        viewState.setNotificationsEnabled(true)
        // The delivery type is compared with the literal "delivery"; any other value, including
        // null, shows the restaurant instead of a route.
        if (order.deliveryType == DELIVERY) routes.load(order.id.toLong(), order, viewState)
        else routes.showCafe(order, viewState)
        // The cache flag is cleared before showCheckoutLoader, so this shows at most once until
        // the flag is set again.
        if (appCache.isPossibleToShowNotification) {
            appCache.disablePossibleShowNotification()
            viewState.showCheckoutLoader()
        }
    }

    private fun loadStatuses(order: Order) {
        orderItemsUseCase.execute(object : Callback<List<Order.OrderStatus>> {
            override fun onSuccess(statuses: List<Order.OrderStatus>) {
                // Takes the newest fetched status, falling back to the order's own. With neither,
                // the view gets an empty title, id 0 and false.
                val status = statuses.lastOrNull() ?: order.status
                viewState.showPayNotice(status?.title ?: "", status?.id ?: 0, status?.complete == true)
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, order.id)
    }

    fun onCancelClick() {
        reporter.reportButtonClick(ButtonType.CANCEL_ORDER, null)
        // Only reports the click and calls showBack; the order is not cancelled here.
        viewState.showBack()
    }

    fun onTipsClick() {
        val order = order ?: return
        // Does nothing before the order has loaded; if there are no payment types, an empty list
        // is passed.
        viewState.showPriceList(order.id, typeMapper.toTypes(order.orderScore?.paymentTypes) ?: emptyList())
    }

    /** Tells the restaurant that the customer of a pickup order has arrived where they are now. */
    fun onSelfCarArrivedClick() {
        reporter.reportButtonClick(ButtonType.ORDER_SELF_CAR_ARRIVED, null)
        viewState.showOverlay(true)
        locationCheckUseCase.execute(object : Callback<Boolean> {
            override fun onSuccess(sent: Boolean) {
                viewState.showOverlay(false)
                viewState.showConfirm()
                // Statuses are read again so the arrival shows up in them.
                order?.let(::loadStatuses)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showError(e)
            }
        }, Unit)
    }

    /**
     * Stops every request that may still answer into the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        currentOrderUseCase.cancel()
        orderScoreUseCase.cancel()
        orderItemsUseCase.cancel()
        locationCheckUseCase.cancel()
        routes.cancel()
    }

    companion object {
        private const val DELIVERY = "delivery"
    }
}
