/*
 * Each static method writes one Router into a TutorialFlowFragment field, overwriting whatever was
 * stored there before.
 */
package app.di.injectors;


import com.github.terrakok.cicerone.Router;
/**
 * Sets the two Router routers of TutorialFlowFragment.
 */
public final class DualRouterInjector {
    public static void injectAppRouter(TutorialFlowFragment instance, Router appRouter) {
        instance.appRouter = appRouter;
    }

    /**
     * The Router passed in as router lands in the tutorialRouter field.
     */
    public static void injectRouter(TutorialFlowFragment instance, Router router) {
        instance.tutorialRouter = router;
    }
}
