/*
 * Static setters that assign a ColorResolver, a presenter and a router to a BonusDetailsFragment's
 * fields. Nothing is validated or returned, and a later call replaces the earlier value.
 */
package app.di.injectors;

import app.ui.swipe.ColorResolver;


import ru.obterel.android.presenter.BonusDetailsPresenter;
import ru.obterel.android.view.fragment.BonusDetailsFragment;

import com.github.terrakok.cicerone.Router;
public final class BonusDetailsFragmentInjector {
    public static void injectPalette(BonusDetailsFragment instance, ColorResolver palette) {
        instance.palette = palette;
    }

    public static void injectPresenter(BonusDetailsFragment instance, BonusDetailsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(BonusDetailsFragment instance, Router router) {
        instance.router = router;
    }
}
