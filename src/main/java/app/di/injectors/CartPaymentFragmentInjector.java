package app.di.injectors;

import app.ui.swipe.ColorResolver;

import o9.a_2;

import ru.obterel.android.presenter.CartPaymentPresenter;
import ru.obterel.android.view.fragment.CartPaymentFragment;

import s3.p_2;

/**
 * Sets the four fields of CartPaymentFragment, with no null checks.
 */
public final class CartPaymentFragmentInjector implements a_2<CartPaymentFragment> {
    /**
     * appRouter and router share the type p_2, so passing them swapped still compiles.
     */
    public static void injectAppRouter(CartPaymentFragment instance, p_2 appRouter) {
        instance.appRouter = appRouter;
    }

    /**
     * The palette is stored as given.
     */
    public static void injectPalette(CartPaymentFragment instance, ColorResolver palette) {
        instance.palette = palette;
    }

    public static void injectPresenter(CartPaymentFragment instance, CartPaymentPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(CartPaymentFragment instance, p_2 router) {
        instance.router = router;
    }
}
