package app.mapper

import app.cart.DriverInfo
import app.delivery.CourierRoute

class TripMapper {

    /**
     * inOffice is true only when it is explicitly true; null counts as false.
     */
    private fun mapSegment(segmentDto: DriverInfo.LocationEntity): CourierRoute.Location2 =
        with(segmentDto) {
            CourierRoute.Location2(
                    latitude = latitude,
                    longitude = longitude,
                    deliveryAt = deliveryAt,
                    title = title,
                    inOffice = inOffice == true
                )
        }

    /**
     * Null or unrecognised transport types fall back to CAR.
     */
    private fun mapTransportType(transportType: String?): CourierRoute.RoutingType =
        when (transportType) {
            "car" -> CourierRoute.RoutingType.CAR
            "bicycle" -> CourierRoute.RoutingType.BICYCLE
            "pedestrian" -> CourierRoute.RoutingType.PEDESTRIAN
            else -> CourierRoute.RoutingType.CAR
        }

    /**
     * A null list maps to an empty list, so route and polygon are never null.
     */
    private fun List<DriverInfo.LocationEntity>?.mapSegments(): List<CourierRoute.Location2> =
        this?.map(::mapSegment) ?: mutableListOf()

    /**
     * Route and polygon points use the same segment mapping.
     */
    fun mapTrip(entity: DriverInfo): CourierRoute =
        CourierRoute(
            timeFrom = entity.timeFrom,
            route = entity.route.mapSegments(),
            polygon = entity.polygon.mapSegments(),
            driver = entity.driver,
            vehicleType = mapTransportType(entity.vehicleType)
        )
}
