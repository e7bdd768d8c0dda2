package com.yandex.mapkit.map;

/**
 * Stand-in for Yandex MapKit's CameraUpdateReason: a move by the user's gestures or by the
 * application.
 */
public enum CameraUpdateReason {
    GESTURES,
    APPLICATION
}
