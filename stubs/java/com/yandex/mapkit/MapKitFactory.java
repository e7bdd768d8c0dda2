package com.yandex.mapkit;

/**
 * Stand-in for Yandex MapKit's MapKitFactory: keeps the API key it was given and whether the map
 * engine is started (getInstance().onStart()/onStop()). It loads no native code and fetches no
 * tiles.
 */
public final class MapKitFactory {
    private static final MapKitFactory INSTANCE = new MapKitFactory();
    private static volatile String apiKey;

    private volatile boolean started;

    private MapKitFactory() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static String getApiKey() {
        return apiKey;
    }

    public static MapKitFactory getInstance() {
        return INSTANCE;
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
