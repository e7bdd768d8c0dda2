/*
 * Static setters that give a LaunchFragment two Router references, a ColorResolver and a
 * LaunchPresenter. Each writes one field directly and replaces any earlier value.
 */
package app.di.injectors;

import app.ui.swipe.ColorResolver;


import ru.obterel.android.presenter.LaunchPresenter;
import ru.obterel.android.view.fragment.LaunchFragment;

import com.github.terrakok.cicerone.Router;
public final class LaunchFragmentInjector {
    public static void injectAppRouter(LaunchFragment instance, Router appRouter) {
        // Writes appRouter, kept separate from the router field that injectRouter writes.
        instance.appRouter = appRouter;
    }

    public static void injectPalette(LaunchFragment instance, ColorResolver colorPalette) {
        // The ColorResolver is stored in colorPalette for this fragment.
        instance.colorPalette = colorPalette;
    }

    public static void injectPresenter(LaunchFragment instance, LaunchPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * router and appRouter are both Router, so passing them in the wrong order compiles without
     * error.
     */
    public static void injectRouter(LaunchFragment instance, Router router) {
        instance.router = router;
    }
}
