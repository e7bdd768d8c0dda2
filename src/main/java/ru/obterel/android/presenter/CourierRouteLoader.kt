/*
 * Fetches an order's courier route and picks what a ProfileView draws. When the route goes to the
 * cafe or has no courier position, it draws the order's restaurant. Once no address is left
 * undelivered, it draws the courier's last point. Otherwise it draws the timed courier track with
 * a road plan from that point through the undelivered addresses. Every branch lowers the overlay
 * on success and on error, and cancel stops all three use cases.
 */
package ru.obterel.android.presenter

import app.delivery.CourierRoute
import app.delivery.DepartmentDetails
import app.delivery.Order
import app.delivery.OsmRoute
import app.mvp.view.ProfileView
import callback.Callback
import domain.usecase2.GetOrderUseCase
import domain.usecase2.GetRouteUseCase
import usecase.GetCityRestaurantsUseCase

/**
 * Puts an order's courier on the map of a route view: the courier's track, the planned road to the
 * addresses still ahead, or the restaurant when there is no courier to show.
 */
class CourierRouteLoader(
    private val getOrderUseCase: GetOrderUseCase,
    private val getCityRestaurantsUseCase: GetCityRestaurantsUseCase,
    private val getRouteUseCase: GetRouteUseCase
) {

    fun load(orderId: Long, order: Order?, view: ProfileView) {
        getOrderUseCase.execute(object : Callback<CourierRoute> {
            override fun onSuccess(route: CourierRoute) {
                val courier = route.courierLocations.map(::point)
                val targets = route.orderLocations.filter { !it.isComplete }.map(::point)
                // A courier route without any courier position means the courier is lost.
                view.setEditable(courier.isEmpty() && route.routingType != CourierRoute.RoutingType.CAFE)
                // Example: two courier positions and three addresses, one of them complete, give a
                // plan request through the last position and the two others.
                if (courier.isEmpty() || route.routingType == CourierRoute.RoutingType.CAFE) {
                    showCafe(order, view)
                } else if (targets.isEmpty()) {
                    view.showOverlay(false)
                    view.showBasketLine(route.routingType, courier.last())
                } else {
                    loadPlan(route, listOf(courier.last()) + targets, view)
                }
            }

            override fun onError(e: Throwable) {
                view.showOverlay(false)
                view.showError(e)
            }
        }, orderId)
    }

    /** Shows the order's restaurant, found among its city's restaurants. */
    fun showCafe(order: Order?, view: ProfileView) {
        // With no order there is no restaurant to look up, so only the overlay is lowered.
        if (order == null) {
            view.showOverlay(false)
            return
        }
        getCityRestaurantsUseCase.execute(object : Callback<List<DepartmentDetails>> {
            override fun onSuccess(list: List<DepartmentDetails>) {
                view.showOverlay(false)
                // A restaurant missing from the city's list leaves the map unchanged after the
                // overlay drops.
                list.firstOrNull { it.id == order.departmentId }?.let {
                    view.showBasketLine(CourierRoute.RoutingType.CAFE, OsmRoute.Point2(it.latitude, it.longitude))
                }
            }

            override fun onError(e: Throwable) {
                view.showOverlay(false)
                view.showError(e)
            }
        }, order.cityId?.toIntOrNull())
    }

    private fun loadPlan(route: CourierRoute, points: List<OsmRoute.Point2>, view: ProfileView) {
        getRouteUseCase.execute(object : Callback<OsmRoute> {
            override fun onSuccess(plan: OsmRoute) {
                view.showOverlay(false)
                // The track uses the raw courier positions, while the plan was asked for the
                // points starting at the last one.
                view.showOrderDiff(track(route.courierLocations), plan, points, route.routingType)
            }

            override fun onError(e: Throwable) {
                view.showOverlay(false)
                view.showError(e)
            }
        }, GetRouteUseCase.GetRouteParams(route.routingUrl ?: "", points))
    }

    fun cancel() {
        getOrderUseCase.cancel()
        getCityRestaurantsUseCase.cancel()
        getRouteUseCase.cancel()
    }

    private fun point(location: CourierRoute.Location) = OsmRoute.Point2(location.latitude, location.longitude)

    /** The courier's own track, its distances counted in milliseconds since the first position. */
    private fun track(locations: List<CourierRoute.Location>): OsmRoute {
        // The first position's time is the origin, and a position without a time counts as that
        // origin. Example: times 1000, null, 4000 give 0, 0, 3000.
        val start = locations.first().time ?: 0L
        return OsmRoute(locations.map(::point), locations.map { ((it.time ?: start) - start).toDouble() })
    }
}
