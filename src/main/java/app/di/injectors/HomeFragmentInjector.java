/*
 * Static setters that fill a HomeFragment with an AppCache, two Router references, a
 * CatalogPresenter, a HomePresenter and a ColorResolver. Each one assigns a single field directly,
 * with no null check and no required order, and a later call simply replaces the value.
 */
package app.di.injectors;

import app.ui.swipe.ColorResolver;


import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.CatalogPresenter;
import ru.obterel.android.presenter.catalog.HomePresenter;
import ru.obterel.android.view.fragment.HomeFragment;

import com.github.terrakok.cicerone.Router;
public final class HomeFragmentInjector {
    public static void injectAppCache(HomeFragment instance, AppCache appCache) {
        instance.appCache = appCache;
    }

    /**
     * appRouter and router share the type Router, so passing them in the wrong order compiles without
     * error.
     */
    public static void injectPreferences(HomeFragment instance, Router appRouter) {
        // injectPreferences writes the appRouter field.
        instance.appRouter = appRouter;
    }

    public static void injectCatalogPresenter(HomeFragment instance, CatalogPresenter catalogPresenter) {
        instance.catalogPresenter = catalogPresenter;
    }

    /**
     * homePresenter and catalogPresenter are separate fields with separate setters, so both
     * methods must run for both presenters to be present.
     */
    public static void injectHomePresenter(HomeFragment instance, HomePresenter homePresenter) {
        instance.homePresenter = homePresenter;
    }

    public static void injectPalette(HomeFragment instance, ColorResolver palette) {
        instance.palette = palette;
    }

    /**
     * Sets router, kept apart from appRouter.
     */
    public static void injectRouter(HomeFragment instance, Router router) {
        instance.router = router;
    }
}
