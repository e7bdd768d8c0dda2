package app.di.injectors;

import app.ui.swipe.ColorResolver;

import o9.a_2;

import ru.obterel.android.presenter.BonusDetailsPresenter;
import ru.obterel.android.view.fragment.BonusDetailsFragment;

import s3.p_2;

/**
 * Sets the palette, presenter and router of BonusDetailsFragment.
 */
public final class BonusDetailsFragmentInjector implements a_2<BonusDetailsFragment> {
    /**
     * The fragment is in another package, so these fields must stay public.
     */
    public static void injectPalette(BonusDetailsFragment instance, ColorResolver palette) {
        instance.palette = palette;
    }

    public static void injectPresenter(BonusDetailsFragment instance, BonusDetailsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(BonusDetailsFragment instance, p_2 router) {
        instance.router = router;
    }
}
