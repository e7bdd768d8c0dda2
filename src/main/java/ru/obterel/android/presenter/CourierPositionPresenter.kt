/*
 * Shows the courier map for one order number, which setOrderNumber must store before the view
 * first attaches. Attaching shows the number and starts a refresh. Each refresh raises the
 * overlay, then leaves the drawing, and the lowering of the overlay, to CourierRouteLoader, which
 * works on this presenter's view state.
 */
package ru.obterel.android.presenter

import app.delivery.Order
import app.domain.usecase.CurrentOrderUseCase
import app.mvp.view.ProfileView
import callback.Callback
import domain.usecase2.GetOrderUseCase
import domain.usecase2.GetRouteUseCase
import moxy.InjectViewState
import usecase.GetCityRestaurantsUseCase

/**
 * Tracks the courier of the order with the given number on the map.
 */
@InjectViewState
class CourierPositionPresenter(
    getOrderUseCase: GetOrderUseCase,
    private val currentOrderUseCase: CurrentOrderUseCase,
    getCityRestaurantsUseCase: GetCityRestaurantsUseCase,
    getRouteUseCase: GetRouteUseCase
) : BasePresenter<ProfileView>() {

    private val routes = CourierRouteLoader(getOrderUseCase, getCityRestaurantsUseCase, getRouteUseCase)
    /**
     * Empty until setOrderNumber runs; refresh reads it as a Long for the route request.
     */
    private var orderNumber: String = ""

    fun setOrderNumber(orderNumber: String) {
        this.orderNumber = orderNumber
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showName(orderNumber)
        refresh()
    }

    /** The current order, when it is this one, tells where its restaurant is. */
    fun refresh() {
        viewState.showOverlay(true)
        currentOrderUseCase.execute(object : Callback<Order> {
            override fun onSuccess(order: Order) {
                // Only a current order whose code or id equals the number is passed on, for the
                // restaurant fallback.
                routes.load(orderNumber.toLong(), order.takeIf { it.code == orderNumber || it.id.toString() == orderNumber }, viewState)
            }

            override fun onError(e: Throwable) {
                routes.load(orderNumber.toLong(), null, viewState)
            }
        }, null)
    }

    fun onBackClick() {
        viewState.showProfileLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        currentOrderUseCase.cancel()
        routes.cancel()
    }
}
