/*
 * Each static method assigns one field of the given MainTabsFragment directly. There is no check
 * or conversion, so a null argument leaves that field null. None of the five setters depends on
 * another, so they may run in any order. The fields must not be private, since they are written
 * from this package.
 */
package screens;

import app.ui.swipe.ColorResolver;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.ProfilePresenter;
import ru.obterel.android.view.activity.MainTabsFragment;

/**
 * Sets the fields of MainTabsFragment: its child router and holder, the app cache, the palette and
 * the drawer's ProfilePresenter.
 */
public final class MainTabsFragmentInjector {
    public static void injectAppCache(MainTabsFragment instance, AppCache appCache) {
        instance.appCache = appCache;
    }

    public static void injectPalette(MainTabsFragment instance, ColorResolver palette) {
        instance.palette = palette;
    }

    public static void injectRouter(MainTabsFragment instance, Router router) {
        instance.router = router;
    }

    public static void injectHolder(MainTabsFragment instance, NavigatorHolder holder) {
        instance.holder = holder;
    }

    /**
     * Sets a field the fragment then uses as it is given; this method does not bind it to any
     * view.
     */
    public static void injectPresenter(MainTabsFragment instance, ProfilePresenter presenter) {
        instance.presenter = presenter;
    }
}
