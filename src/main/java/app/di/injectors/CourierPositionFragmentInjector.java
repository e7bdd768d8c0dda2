/*
 * Static setters that put two Router references and a CourierPositionPresenter into a
 * CourierPositionFragment. Each writes one field directly and overwrites any earlier value.
 */
package app.di.injectors;


import ru.obterel.android.presenter.CourierPositionPresenter;
import ru.obterel.android.view.fragment.CourierPositionFragment;

import com.github.terrakok.cicerone.Router;
public final class CourierPositionFragmentInjector {
    /**
     * appRouter and router share the type Router, so passing them swapped still compiles.
     */
    public static void injectPreferences(CourierPositionFragment instance, Router appRouter) {
        // injectPreferences writes appRouter, the Router kept apart from the one that injectRouter
        // stores in router.
        instance.appRouter = appRouter;
    }

    public static void injectPresenter(CourierPositionFragment instance, CourierPositionPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(CourierPositionFragment instance, Router router) {
        instance.router = router;
    }
}
