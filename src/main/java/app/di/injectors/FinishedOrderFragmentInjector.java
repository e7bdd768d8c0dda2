package app.di.injectors;

import app.ui.swipe.ColorResolver;

import o9.a_2;

import ru.obterel.android.presenter.FinishedOrderPresenter;
import ru.obterel.android.view.fragment.FinishedOrderFragment;

import s3.p_2;

/**
 * Sets the four fields of FinishedOrderFragment.
 */
public final class FinishedOrderFragmentInjector implements a_2<FinishedOrderFragment> {
    public static void injectAppRouter(FinishedOrderFragment instance, p_2 appRouter) {
        instance.appRouter = appRouter;
    }

    /**
     * The palette argument is stored in colorPalette.
     */
    public static void injectPalette(FinishedOrderFragment instance, ColorResolver colorPalette) {
        instance.colorPalette = colorPalette;
    }

    public static void injectPresenter(FinishedOrderFragment instance, FinishedOrderPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * appRouter and router share the type p_2, so passing them swapped still compiles.
     */
    public static void injectRouter(FinishedOrderFragment instance, p_2 router) {
        instance.router = router;
    }
}
