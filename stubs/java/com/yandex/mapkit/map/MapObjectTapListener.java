package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

/**
 * Stand-in for Yandex MapKit's MapObjectTapListener: told when a map object is tapped; true means
 * the tap was handled.
 */
public interface MapObjectTapListener {
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
