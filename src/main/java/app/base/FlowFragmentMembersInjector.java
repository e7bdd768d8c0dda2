/*
 * Static setters for the appRouter and utility fields of BaseFlowFragment, which are the same
 * fields the BaseFlowFragment methods of ActivityMembersInjector assign.
 */
package app.base;

import app.analytics.ReporterBroadcaster;

import com.github.terrakok.cicerone.Router;

/**
 * Sets the fields of BaseFlowFragment.
 */
public final class FlowFragmentMembersInjector {
    public static void injectRouter(BaseFlowFragment instance, Router appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectUtility(BaseFlowFragment instance, ReporterBroadcaster utility) {
        instance.utility = utility;
    }
}
