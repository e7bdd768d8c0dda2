/*
 * Static setters that write the broadcaster and the router into utility and mainRouter of an
 * existing BaseBottomSheet2, without checking either value.
 */
package app.base;

import app.analytics.ReporterBroadcaster;

import com.github.terrakok.cicerone.Router;

/**
 * Sets the fields of BaseBottomSheet2.
 */
public final class BottomSheet2MembersInjector {
    public static void injectUtility(BaseBottomSheet2 instance, ReporterBroadcaster utility) {
        instance.utility = utility;
    }

    public static void injectRouter(BaseBottomSheet2 instance, Router mainRouter) {
        instance.mainRouter = mainRouter;
    }
}
