package app.mapper

import app.cart.DriverInfo
import app.delivery.CourierRoute

class TripMapper {

    /**
     * isComplete is true only when it is explicitly true; null counts as false.
     */
    private fun mapSegment(segmentDto: DriverInfo.LocationEntity): CourierRoute.Location =
        with(segmentDto) {
            CourierRoute.Location(
                    longitude = longitude,
                    latitude = latitude,
                    accuracy = accuracy,
                    time = time,
                    isComplete = isComplete == true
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
     * A null list maps to an empty list, so the locations are never null.
     */
    private fun List<DriverInfo.LocationEntity>?.mapSegments(): List<CourierRoute.Location> =
        this?.map(::mapSegment) ?: mutableListOf()

    /**
     * Courier and order locations use the same segment mapping.
     */
    fun mapTrip(entity: DriverInfo): CourierRoute =
        CourierRoute(
            serverTime = entity.serverTime,
            courierLocations = entity.courierLocations.mapSegments(),
            orderLocations = entity.orderLocations.mapSegments(),
            routingUrl = entity.routingUrl,
            routingType = mapTransportType(entity.vehicleType)
        )
}
