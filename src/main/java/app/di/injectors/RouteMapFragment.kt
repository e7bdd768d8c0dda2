/*
 * Abstract base for screens that draw a courier's route on a Yandex MapKit map, implementing the
 * ProfileView route callbacks. Every drawn object lives in one MapObjectCollection, and each draw
 * helper calls ensureMapObjects first. That method rebuilds the collection and drops the cached
 * marker and line references whenever the collection is missing or invalid, so the helpers either
 * reuse a valid cached object or add a new one. showOrderDiff places order markers, centres on the
 * route start, draws the plan line, then moves the courier along the route for 30 seconds. The
 * courier position is found by interpolating between cumulative distances. mapView starts null,
 * and while it is null showOrderDiff draws nothing.
 */
package app.di.injectors

import android.animation.ValueAnimator
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.delivery.CourierRoute
import app.delivery.OsmRoute
import app.mvp.view.ProfileView
import app.ui.swipe.CommonUtils
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import kotlin.math.roundToInt
import maps.MapCallback
import maps.MapController
import ru.goulash.pushkasushi.R

abstract class RouteMapFragment : BaseFragment(), ProfileView, MapCallback {
    protected lateinit var mapController: MapController
    protected var mapView: MapView? = null
    private var mapObjects: MapObjectCollection? = null
    private var courierMarker: PlacemarkMapObject? = null
    private var planLine: PolylineMapObject? = null
    private var routeLine: PolylineMapObject? = null
    private var orderMarkers: MutableList<PlacemarkMapObject>? = null

    /**
     * Latest route; the animator's update listener reads this field rather than its own parameter,
     * and new courier markers store it as userData.
     */
    private var route: OsmRoute? = null

    /**
     * Chooses the icon only when a courier marker is created; an existing marker keeps its icon.
     */
    private var courierType: CourierRoute.RoutingType? = null
    /**
     * The route converted to map points; drawRouteFrom slices it to the part not yet travelled.
     */
    private var routePoints: MutableList<Point>? = null

    private var animator: ValueAnimator? = null

    private var loadingView: View? = null
    private var lostCourierLayout: View? = null

    override fun showOrderDiff(
        route: OsmRoute,
        planRoute: OsmRoute,
        orders: List<OsmRoute.Point2>,
        type: CourierRoute.RoutingType,
    ) {
        // end() jumps to the final value and fires one last update, which still reads the old
        // route because this.route is replaced only afterwards.
        if (animator != null) {
            animator!!.end()
            animator = null
        }
        this.courierType = type
        this.route = route

        if (mapView != null) {
            addOrderMarkers(orders)

            if (route.points.isNotEmpty()) {
                showPointAt(Point(route.points[0].getLatitude(), route.points[0].getLongitude()), true)
            }

            showPlanRoute(planRoute)

            // Must come after this.route is assigned, because the update listener reads
            // this.route.
            animateRoute(route)
        }
    }

    override fun setEditable(editable: Boolean) {
        // lostCourierLayout is set in onViewCreated, so calling this before the view exists
        // throws.
        lostCourierLayout!!.visibility = if (editable) View.VISIBLE else View.GONE
    }

    override fun showBasketLine(type: CourierRoute.RoutingType, point: OsmRoute.Point2) {
        this.courierType = type

        val point1 = Point(point.getLatitude(), point.getLongitude())
        showCourierAt(point1)

        // Zoom 14 with no azimuth or tilt, moved smoothly over half a second.
        mapView!!.map.move(
            CameraPosition(point1, 14f, 0f, 0f),
            Animation(Animation.Type.SMOOTH, 0.5f), null
        )
    }

    override fun showOverlay(show: Boolean) {
        loadingView!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showPlanRoute(planRoute: OsmRoute) {
        val points: MutableList<Point> = ArrayList()
        for (point in planRoute.points) {
            points.add(Point(point.getLatitude(), point.getLongitude()))
        }

        drawPlanLine(Polyline(points))
    }

    private fun addOrderMarkers(orders: List<OsmRoute.Point2>) {
        ensureMapObjects()
        // Markers are added only on the first call or after ensureMapObjects reset the cache, so
        // later calls keep the old markers even if the orders change.
        if (orderMarkers != null) {
            return
        }
        orderMarkers = ArrayList()
        // Starts at index 1 and skips the first order; for example, 3 orders give markers for
        // indices 1 and 2, and 0 or 1 orders give none.
        for (i in 1..<orders.size) {
            val point = orders[i]
            val marker = mapObjects!!.addPlacemark(Point(point.getLatitude(), point.getLongitude()))
            marker.setIcon(
                ImageProvider.fromBitmap(
                    CommonUtils.resourceToBitmap(requireContext(), R.drawable.ic_position)
                )
            )
            marker.isDraggable = false
            orderMarkers!!.add(marker)
        }
    }

    private fun animateRoute(route: OsmRoute) {
        routePoints = ArrayList()
        for (point in route.points) {
            routePoints!!.add(Point(point.getLatitude(), point.getLongitude()))
        }

        drawRoute(Polyline(routePoints!!))

        // The last cumulative distance is used as the animation's end value; for example,
        // distances [0, 120.4, 300.6] give 301. When it rounds to 0, the route is drawn but not
        // animated and animator stays null.
        val totalTime = route.distances[route.distances.size - 1].roundToInt()
        if (totalTime == 0) {
            return
        }

        animator = ValueAnimator.ofInt(0, totalTime)
        animator!!.addUpdateListener { animation: ValueAnimator ->
            val time = animation.animatedValue as Int
            val route = this.route!!

            // Interpolates the courier position on the segment that contains the animated distance
            for (i in route.distances.indices) {
                if (i < 1) continue

                // The first segment whose end distance reaches the animated value contains the
                // courier. With distances [0, 100, 300] and time 200, i is 2 and the fraction is
                // (200−100)/(300−100) = 0.5, so the courier sits halfway between points 1 and 2.
                // At time 0, i is 1 and the fraction is 0.
                if (route.distances[i].toDouble() >= time.toDouble()) {
                    val newLat =
                        (route.points[i - 1].getLatitude() +
                                (route.points[i].getLatitude() - route.points[i - 1].getLatitude()) /
                                (route.distances[i] - route.distances[i - 1]) *
                                (time - route.distances[i - 1]))
                    val newLon =
                        (route.points[i - 1].getLongitude() +
                                (route.points[i].getLongitude() - route.points[i - 1].getLongitude()) /
                                (route.distances[i] - route.distances[i - 1]) *
                                (time - route.distances[i - 1]))

                    drawRouteFrom(Point(newLat, newLon), i)
                    break
                }
            }
        }
        // A null interpolator gives linear interpolation, so distance advances at a constant rate.
        // The duration is a fixed 30 s whatever the route length.
        animator!!.setInterpolator(null)
        animator!!.setDuration(30000L)
        animator!!.start()
    }


    private fun showPointAt(point: Point, showCamera: Boolean) {
        if (animator != null) {
            animator!!.end()
            animator = null
        }

        ensureMapObjects()

        showCourierAt(point)

        if (showCamera) {
            mapView!!.map.move(
                CameraPosition(point, 14f, 0f, 0f),
                Animation(Animation.Type.SMOOTH, 0.5f), null
            )
        }
    }

    private fun ensureMapObjects() {
        if (mapView == null) {
            return
        }
        // The collection becomes invalid once the map's objects are cleared; onStop also nulls it,
        // which forces a rebuild on the next draw.
        if (mapObjects != null && mapObjects!!.isValid) {
            return
        }
        // Clears every object on the map, not only this collection, and resets the cached
        // references so the helpers add fresh objects.
        mapView!!.map.mapObjects.clear()
        courierMarker = null
        orderMarkers = null
        routeLine = null
        planLine = null
        mapObjects = mapView!!.map.mapObjects.addCollection()
    }

    private fun showCourierAt(point: Point) {
        ensureMapObjects()

        // Reusing a valid marker only moves it; its icon and userData stay as they were set at
        // creation.
        if (courierMarker != null && courierMarker!!.isValid) {
            courierMarker!!.geometry = Point(point.latitude, point.longitude)
            return
        }
        courierMarker =
            mapObjects!!.addPlacemark(Point(point.latitude, point.longitude))
        val id =
            if (courierType == CourierRoute.RoutingType.CAFE) R.drawable.ic_position_cafe else R.drawable.ic_position_courier
        courierMarker!!.setIcon(
            ImageProvider.fromBitmap(
                CommonUtils.resourceToBitmap(requireContext(), id)
            )
        )
        // Centres the icon on the point instead of the default anchor.
        courierMarker!!.setIconStyle(IconStyle().setAnchor(PointF(0.5f, 0.5f)))
        courierMarker!!.isDraggable = false
        courierMarker!!.userData = route
    }

    private fun drawPlanLine(polyline: Polyline) {
        ensureMapObjects()
        if (planLine != null && planLine!!.isValid) {
            planLine!!.geometry = polyline
        } else {
            planLine = mapObjects!!.addPolyline(polyline)
        }
        // Both lines use the same packed ARGB colour value.
        planLine!!.strokeColor = -2134785599
    }

    private fun drawRoute(polyline: Polyline) {
        ensureMapObjects()
        if (routeLine != null && routeLine!!.isValid) {
            routeLine!!.geometry = polyline
        } else {
            routeLine = mapObjects!!.addPolyline(polyline)
        }
        routeLine!!.strokeColor = -2134785599
    }

    /**
     * Builds the not-yet-travelled line: the current position followed by routePoints from
     * fromIndex onward. For example, fromIndex 2 of points [p0, p1, p2, p3] gives [pos, p2, p3].
     */
    private fun drawRouteFrom(point: Point, fromIndex: Int) {
        val poly: List<Point?> = ArrayList<Point>().apply {
            // Moves the courier marker to the interpolated position as a side effect of building
            // the list.
            showCourierAt(point)
            add(point)
            addAll(routePoints!!.subList(fromIndex, routePoints!!.size))
        }
        // Only updates an existing valid route line and never creates one; drawRoute must have run
        // first.
        routeLine?.let {
            if (routeLine!!.isValid) {
                routeLine!!.geometry = Polyline(poly as MutableList<Point>)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (mapView != null) {
            mapView!!.onStart()
            MapKitFactory.getInstance().onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the animation so it doesn't keep updating map objects while the fragment is
        // stopped.
        if (animator != null) {
            animator!!.end()
            animator = null
        }
        if (mapView != null) {
            mapView!!.onStop()
            MapKitFactory.getInstance().onStop()
            // Nulling the collection makes the next draw call clear the map and rebuild every
            // object.
            mapObjects = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingView = view.findViewById(R.id.loading_view)
        lostCourierLayout = view.findViewById(R.id.lost_courier_layout)
    }
}
