/*
 * Two static setters that write the application's AppCache and ColorResolver fields. Each assigns
 * its argument as is, and neither reads the other, so they can be called in any order.
 */
package app.navigation;

import app.ui.swipe.ColorResolver;

import ru.obterel.android.ObterelApplication;
import ru.obterel.android.data.cache.AppCache;

/**
 * Sets the injected fields of ObterelApplication.
 */
public final class ObterelAppInjector {
    public static void injectAppCache(ObterelApplication instance, AppCache appCache) {
        instance.appCache = appCache;
    }

    public static void injectColorResolver(ObterelApplication instance, ColorResolver colorPalette) {
        instance.colorPalette = colorPalette;
    }
}
