package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Yandex MapKit's MapObject: something put on the map. It stays valid until the
 * collection holding it is cleared.
 */
public abstract class MapObject {
    private boolean valid = true;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    /** Kept in order; the stand-in draws nothing, so nothing taps it. */
    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    public boolean isValid() {
        return valid;
    }

    void invalidate() {
        valid = false;
    }
}
