package com.yandex.mapkit.map;

/**
 * Stand-in for Yandex MapKit's MapObject: something put on the map. It stays valid until the
 * collection holding it is cleared.
 */
public abstract class MapObject {
    private boolean valid = true;

    public boolean isValid() {
        return valid;
    }

    void invalidate() {
        valid = false;
    }
}
