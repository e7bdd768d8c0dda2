package com.yandex.mapkit.geometry;

import java.util.List;

/**
 * Stand-in for Yandex MapKit's Polyline geometry: the points of a line, in order.
 */
public final class Polyline {
    private final List<Point> points;

    public Polyline(List<Point> points) {
        this.points = points;
    }

    public List<Point> getPoints() {
        return points;
    }
}
