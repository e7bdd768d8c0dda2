/*
 * Static setters that fill a FinishedOrderFragment with two Router references, a ColorResolver and
 * a FinishedOrderPresenter. Each writes one field with no null check.
 */
package app.di.injectors;

import app.ui.swipe.ColorResolver;


import ru.obterel.android.presenter.FinishedOrderPresenter;
import ru.obterel.android.view.fragment.FinishedOrderFragment;

import com.github.terrakok.cicerone.Router;
public final class FinishedOrderFragmentInjector {
    /**
     * injectPreferences assigns appRouter, the Router other than the one injectRouter stores.
     */
    public static void injectPreferences(FinishedOrderFragment instance, Router appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectPalette(FinishedOrderFragment instance, ColorResolver colorPalette) {
        // The ColorResolver goes into colorPalette here, not into a field named palette as in
        // several sibling fragments.
        instance.colorPalette = colorPalette;
    }

    public static void injectPresenter(FinishedOrderFragment instance, FinishedOrderPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * appRouter and router share the type Router, so passing them swapped still compiles.
     */
    public static void injectRouter(FinishedOrderFragment instance, Router router) {
        instance.router = router;
    }
}
