/*
 * Static setters that assign two Router references, a ColorResolver and a CartPaymentPresenter to
 * a CartPaymentFragment. Each is a single field write that replaces any earlier value, and none
 * checks for null.
 */
package app.di.injectors;

import app.ui.swipe.ColorResolver;


import ru.obterel.android.presenter.CartPaymentPresenter;
import ru.obterel.android.view.fragment.CartPaymentFragment;

import com.github.terrakok.cicerone.Router;
public final class CartPaymentFragmentInjector {
    /**
     * appRouter and router share the type Router, so passing them swapped still compiles.
     */
    public static void injectAppRouter(CartPaymentFragment instance, Router appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectPalette(CartPaymentFragment instance, ColorResolver palette) {
        instance.palette = palette;
    }

    public static void injectPresenter(CartPaymentFragment instance, CartPaymentPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(CartPaymentFragment instance, Router router) {
        // This is the router field, distinct from appRouter above, so both setters are needed to
        // fill both.
        instance.router = router;
    }
}
