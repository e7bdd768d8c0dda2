/*
 * Decodes a route's step geometries into one point list, with a cumulative distance for each
 * point. Points from every leg and step are chained, so the first point of a step is measured from
 * the last point of the previous step. A result much longer than the straight start-to-end
 * distance is collapsed into a two-point line.
 */
package app.mapper

import app.cart.OsmRouteEntity
import app.delivery.OsmRoute
import app.geo.PolylineDecoder

class RouteMapper {

    fun mapRoute(route: OsmRouteEntity?): OsmRoute? {
        if (route == null) return null

        var approximateRoutePoints = mutableListOf<OsmRoute.Point2>()
        var distances = mutableListOf<Double>()
        var overallDistance = 0.0

        // A null legs list makes this chain evaluate to null, and the function returns null. Null
        // steps or geometries are skipped.
        route.legs?.forEach { leg ->
            leg.steps?.forEach { step ->
                step.geometry?.let { geometry ->
                    val points = PolylineDecoder.decode(geometry)
                    points.forEach { point ->
                        if (approximateRoutePoints.isNotEmpty()) {
                            val latitude = approximateRoutePoints[approximateRoutePoints.size - 1].getLatitude()
                            val longitude = approximateRoutePoints[approximateRoutePoints.size - 1].getLongitude()
                            overallDistance += PolylineDecoder.distanceMeters(
                                latitude,
                                longitude,
                                point.getLatitude(),
                                point.getLongitude()
                            )!!
                        }
                        // distances[i] is the path length up to points[i]: legs of 100 m and 50 m
                        // give 0.0, 100.0 and 150.0.
                        distances.add(overallDistance)
                        approximateRoutePoints.add(point)
                    }
                }
            }
        } ?: return null

        val startPoint = approximateRoutePoints[0]
        val endPoint = approximateRoutePoints[approximateRoutePoints.size - 1]
        val approximateDistance = PolylineDecoder.distanceMeters(
            startPoint.getLatitude(),
            startPoint.getLongitude(),
            endPoint.getLatitude(),
            endPoint.getLongitude()
        )!!.toDouble()

        // A path far longer than the direct distance is replaced by a straight line
        if (overallDistance > approximateDistance * 5) {
            // With a direct distance of 1000 m, a path over 5000 m becomes the two endpoints, with
            // distances 0.0 and 1000.0.
            approximateRoutePoints = mutableListOf(startPoint, endPoint)
            distances = mutableListOf(0.0, approximateDistance)
        }

        return OsmRoute(
            points = approximateRoutePoints.toList(),
            distances = distances.toList()
        )
    }
}
