package app.delivery

import java.util.ArrayList

data class CourierRoute(
    val serverTime: Long,
    val courierLocations: List<Location>,
    val orderLocations: List<Location>,
    val routingUrl: String?,
    val routingType: RoutingType
) {

  enum class RoutingType {
    CAR, BICYCLE, PEDESTRIAN, CAFE
  }

  data class Location(
      val longitude: Double,
      val latitude: Double,
      val accuracy: Float?,
      val time: Long?,
      val isComplete: Boolean
  )

  // Collects the trailing run of incomplete order locations, in their original order
  fun getTrailingOrderLocations(): List<Location> {
    val list: MutableList<Location> = ArrayList()
    var i = orderLocations.size - 1
    /**
     * Every index down to 0 is examined; the scan stops at the first complete location from the end.
     */
    while (i >= 0 && !orderLocations[i].isComplete) {
      list.add(orderLocations[i])
      i--
    }
    /**
     * The list was built last-to-first, so reverse it before returning.
     */
    list.reverse()
    return list
  }

}
