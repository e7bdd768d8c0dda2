package app.di.injectors;

import app.ui.swipe.ColorResolver;

import o9.a_2;

import ru.obterel.android.presenter.LaunchPresenter;
import ru.obterel.android.view.fragment.LaunchFragment;

import s3.p_2;

/**
 * Sets the fields of LaunchFragment.
 */
public final class LaunchFragmentInjector implements a_2<LaunchFragment> {
    public static void injectAppRouter(LaunchFragment instance, p_2 appRouter) {
        instance.appRouter = appRouter;
    }

    /**
     * The palette argument is stored in colorPalette, so renaming either side means updating this
     * line.
     */
    public static void injectPalette(LaunchFragment instance, ColorResolver colorPalette) {
        instance.colorPalette = colorPalette;
    }

    public static void injectPresenter(LaunchFragment instance, LaunchPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * router and appRouter are both p_2, so passing them in the wrong order compiles without
     * error.
     */
    public static void injectRouter(LaunchFragment instance, p_2 router) {
        instance.router = router;
    }
}
