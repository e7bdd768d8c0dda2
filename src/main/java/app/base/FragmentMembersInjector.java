/*
 * Static setters that write the cache, router and broadcaster into fields of an existing
 * BaseFragment.
 */
package app.base;

import app.analytics.ReporterBroadcaster;

import com.github.terrakok.cicerone.Router;

import ru.obterel.android.data.cache.AppCache;

/**
 * Sets the fields of BaseFragment.
 */
public final class FragmentMembersInjector {
    public static void injectAppCache(BaseFragment instance, AppCache cache) {
        instance.cache = cache;
    }

    public static void injectRouter(BaseFragment instance, Router router) {
        instance.router = router;
    }

    /**
     * Writes the same router field as injectRouter, so whichever of the two runs last decides its
     * value.
     */
    public static void injectPreferences(BaseFragment instance, Router router) {
        instance.router = router;
    }

    public static void injectUtility(BaseFragment instance, ReporterBroadcaster utility) {
        instance.utility = utility;
    }
}
