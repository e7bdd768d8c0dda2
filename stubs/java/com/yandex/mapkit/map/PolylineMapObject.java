package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polyline;

/**
 * Stand-in for Yandex MapKit's polyline on the map: its geometry and stroke colour (ARGB), kept
 * as set so a test can read them. Nothing is drawn.
 */
public final class PolylineMapObject extends MapObject {
    private Polyline geometry;
    private int strokeColor;

    PolylineMapObject(Polyline geometry) {
        this.geometry = geometry;
    }

    public Polyline getGeometry() {
        return geometry;
    }

    public void setGeometry(Polyline geometry) {
        this.geometry = geometry;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }
}
