/*
 * Static setters that copy each given dependency into a field of an existing instance: four for
 * BaseActivity and two for BaseFlowFragment. The two injectUtility overloads are chosen by the
 * static type of the instance argument.
 */
package app.base;

import app.analytics.ReporterBroadcaster;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import ru.obterel.android.data.cache.AppCache;

/**
 * Sets the fields of BaseActivity, and the app-level fields of BaseFlowFragment.
 */
public final class ActivityMembersInjector {
    public static void injectRouter(BaseActivity instance, Router router) {
        instance.router = router;
    }

    public static void injectHolder(BaseActivity instance, NavigatorHolder holder) {
        instance.holder = holder;
    }

    public static void injectAppCache(BaseActivity instance, AppCache appCache) {
        instance.appCache = appCache;
    }

    public static void injectUtility(BaseActivity instance, ReporterBroadcaster utility) {
        instance.utility = utility;
    }

    /**
     * Takes a Router and stores it in appRouter, the same field that
     * FlowFragmentMembersInjector.injectRouter sets.
     */
    public static void injectPreferences(BaseFlowFragment instance, Router appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectUtility(BaseFlowFragment instance, ReporterBroadcaster utility) {
        instance.utility = utility;
    }
}
