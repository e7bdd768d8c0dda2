package com.yandex.mapkit.map;

/**
 * Stand-in for Yandex MapKit's CameraListener: told of a camera move, why it happened and whether
 * it is finished.
 */
public interface CameraListener {
    void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateReason cameraUpdateReason, boolean finished);
}
