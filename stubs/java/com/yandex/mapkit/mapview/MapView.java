package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mapkit.map.Map;

/**
 * Stand-in for Yandex MapKit's MapView: a plain, empty FrameLayout that layouts can inflate. It
 * holds one Map (camera and objects, see Map) and whether it is started; it renders nothing.
 */
public class MapView extends FrameLayout {
    private final Map map = new Map();
    private boolean started;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Map getMap() {
        return map;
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
