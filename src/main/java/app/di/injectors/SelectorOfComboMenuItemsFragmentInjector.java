package app.di.injectors;

import app.ui.swipe.ColorResolver;

import o9.a_2;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.SelectorOfComboMenuItemsPresenter;
import ru.obterel.android.view.fragment.SelectorOfComboMenuItemsFragment;

import s3.j_2;
import s3.p_2;

/**
 * Sets the five fields of SelectorOfComboMenuItemsFragment.
 */
public final class SelectorOfComboMenuItemsFragmentInjector implements a_2<SelectorOfComboMenuItemsFragment> {
    /**
     * Assigns the argument directly, so null is stored as is.
     */
    public static void injectAppCache(SelectorOfComboMenuItemsFragment instance, AppCache appCache) {
        instance.appCache = appCache;
    }

    /**
     * The holder is the j_2 value, which is separate from the p_2 router.
     */
    public static void injectHolder(SelectorOfComboMenuItemsFragment instance, j_2 holder) {
        instance.holder = holder;
    }

    public static void injectPalette(SelectorOfComboMenuItemsFragment instance, ColorResolver palette) {
        instance.palette = palette;
    }

    public static void injectPresenter(SelectorOfComboMenuItemsFragment instance, SelectorOfComboMenuItemsPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Each setter is independent, so the order of calls does not matter, and a later call
     * overwrites an earlier one.
     */
    public static void injectRouter(SelectorOfComboMenuItemsFragment instance, p_2 router) {
        instance.router = router;
    }
}
