package app.di.injectors;

import o9.a_2;

import s3.p_2;

/**
 * Sets the two p_2 routers of TutorialFlowFragment.
 */
public final class DualRouterInjector implements a_2<TutorialFlowFragment> {
    public static void injectAppRouter(TutorialFlowFragment instance, p_2 appRouter) {
        instance.appRouter = appRouter;
    }

    /**
     * The router argument is written to tutorialRouter.
     */
    public static void injectRouter(TutorialFlowFragment instance, p_2 router) {
        instance.tutorialRouter = router;
    }
}
