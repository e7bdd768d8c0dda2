/*
 * Static setters that fill a SelectorOfComboMenuItemsFragment with an AppCache, a NavigatorHolder,
 * a ColorResolver, a presenter and a Router. Each method assigns exactly one field, so the calls
 * are independent and can run in any order. None checks for null, and repeating a call replaces
 * the stored value.
 */
package app.di.injectors;

import app.ui.swipe.ColorResolver;


import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.SelectorOfComboMenuItemsPresenter;
import ru.obterel.android.view.fragment.SelectorOfComboMenuItemsFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
public final class SelectorOfComboMenuItemsFragmentInjector {
    public static void injectAppCache(SelectorOfComboMenuItemsFragment instance, AppCache appCache) {
        // The AppCache reference is stored as passed, so the fragment sees the same cache object
        // as the caller.
        instance.appCache = appCache;
    }

    /**
     * The holder is the NavigatorHolder value, which is separate from the Router router.
     */
    public static void injectHolder(SelectorOfComboMenuItemsFragment instance, NavigatorHolder holder) {
        instance.holder = holder;
    }

    public static void injectPalette(SelectorOfComboMenuItemsFragment instance, ColorResolver palette) {
        // Sets palette, the field name used here for the ColorResolver.
        instance.palette = palette;
    }

    public static void injectPresenter(SelectorOfComboMenuItemsFragment instance, SelectorOfComboMenuItemsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(SelectorOfComboMenuItemsFragment instance, Router router) {
        // Sets router, the only Router field this fragment receives here.
        instance.router = router;
    }
}
