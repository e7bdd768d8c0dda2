package app.di.injectors;

import app.ui.swipe.ColorResolver;

import o9.a_2;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.CatalogPresenter;
import ru.obterel.android.presenter.catalog.HomePresenter;
import ru.obterel.android.view.fragment.HomeFragment;

import s3.p_2;

/**
 * Sets the six fields of HomeFragment, which uses two presenters, CatalogPresenter and
 * HomePresenter.
 */
public final class HomeFragmentInjector implements a_2<HomeFragment> {
    public static void injectAppCache(HomeFragment instance, AppCache appCache) {
        instance.appCache = appCache;
    }

    /**
     * appRouter and router share the type p_2, so passing them in the wrong order compiles without
     * error.
     */
    public static void injectAppRouter(HomeFragment instance, p_2 appRouter) {
        instance.appRouter = appRouter;
    }

    /**
     * Each presenter goes to its own field, and nothing checks that either one is present.
     */
    public static void injectCatalogPresenter(HomeFragment instance, CatalogPresenter catalogPresenter) {
        instance.catalogPresenter = catalogPresenter;
    }

    public static void injectHomePresenter(HomeFragment instance, HomePresenter homePresenter) {
        instance.homePresenter = homePresenter;
    }

    public static void injectPalette(HomeFragment instance, ColorResolver palette) {
        instance.palette = palette;
    }

    public static void injectRouter(HomeFragment instance, p_2 router) {
        instance.router = router;
    }
}
