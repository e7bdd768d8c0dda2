package app.di.injectors;

import app.ui.swipe.ColorResolver;

import o9.a_2;

import ru.obterel.android.presenter.CartConfirmationPresenter;
import ru.obterel.android.view.fragment.CartConfirmationFragment;

import s3.p_2;

/**
 * Sets the four fields of CartConfirmationFragment; each is written as given, with no null check.
 */
public final class CartConfirmationFragmentInjector implements a_2<CartConfirmationFragment> {
    /**
     * appRouter and router share the type p_2, so passing them swapped still compiles.
     */
    public static void injectAppRouter(CartConfirmationFragment instance, p_2 appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectPalette(CartConfirmationFragment instance, ColorResolver palette) {
        instance.palette = palette;
    }

    public static void injectPresenter(CartConfirmationFragment instance, CartConfirmationPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(CartConfirmationFragment instance, p_2 router) {
        instance.router = router;
    }
}
