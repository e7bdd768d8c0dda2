package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;

/**
 * Stand-in for Yandex MapKit's Map: keeps its camera position, the animation of the last move and
 * the objects put on it (getMapObjects()), so a test can read them. A move takes effect at once
 * and reports itself finished to its callback.
 */
public final class Map {
    /** Told when a camera move ends. */
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private CameraPosition cameraPosition;
    private Animation lastAnimation;

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        lastAnimation = animation;
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    /** The position of the last move, or null before any move. */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Animation getLastAnimation() {
        return lastAnimation;
    }
}
