package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;

import java.util.ArrayList;
import java.util.List;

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
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private CameraPosition cameraPosition;
    private Animation lastAnimation;

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        lastAnimation = animation;
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true);
        }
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

    /** Told of every camera move, the application's (move) and the user's. */
    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }
}
