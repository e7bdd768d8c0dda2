package maps

import com.yandex.mapkit.mapview.MapView

/**
 * The map view a route screen draws on.
 */
class MapController(val mapView: MapView)
