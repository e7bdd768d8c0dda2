/*
 * Static setters that write the broadcaster and the router into utility and mainRouter of an
 * existing BaseBottomSheet, without checking either value.
 */
package app.base;

import app.analytics.ReporterBroadcaster;

import com.github.terrakok.cicerone.Router;

/**
 * Sets the fields of BaseBottomSheet.
 */
public final class BottomSheetMembersInjector {
    public static void injectUtility(BaseBottomSheet instance, ReporterBroadcaster utility) {
        instance.utility = utility;
    }

    public static void injectRouter(BaseBottomSheet instance, Router mainRouter) {
        instance.mainRouter = mainRouter;
    }
}
