package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Yandex MapKit's MapObjectCollection: a plain list of the placemarks, polylines and
 * nested collections added to it. clear() empties it and makes everything that was in it, nested
 * objects included, invalid.
 */
public final class MapObjectCollection extends MapObject {
    private final List<MapObject> children = new ArrayList<>();

    MapObjectCollection() {
    }

    public PlacemarkMapObject addPlacemark(Point point) {
        return add(new PlacemarkMapObject(point));
    }

    public PolylineMapObject addPolyline(Polyline polyline) {
        return add(new PolylineMapObject(polyline));
    }

    public MapObjectCollection addCollection() {
        return add(new MapObjectCollection());
    }

    public void clear() {
        for (MapObject child : children) {
            child.invalidate();
        }
        children.clear();
    }

    /** What is in this collection now, in the order it was added. */
    public List<MapObject> getChildren() {
        return Collections.unmodifiableList(children);
    }

    @Override
    void invalidate() {
        super.invalidate();
        clear();
    }

    private <T extends MapObject> T add(T child) {
        children.add(child);
        return child;
    }
}
