package com.yandex.mapkit.map;

import android.graphics.PointF;

/**
 * Stand-in for Yandex MapKit's IconStyle: the icon's anchor, as a fraction of its size (null
 * means the default). setAnchor returns the style, so calls can be chained.
 */
public final class IconStyle {
    private PointF anchor;

    public IconStyle setAnchor(PointF anchor) {
        this.anchor = anchor;
        return this;
    }

    public PointF getAnchor() {
        return anchor;
    }
}
