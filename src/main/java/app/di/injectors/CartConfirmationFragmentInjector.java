/*
 * Static setters that fill a CartConfirmationFragment with two Router references, a ColorResolver
 * and a presenter by plain field assignment. The calls are independent of one another, so their
 * order does not matter, and none rejects null.
 */
package app.di.injectors;

import app.ui.swipe.ColorResolver;


import ru.obterel.android.presenter.CartConfirmationPresenter;
import ru.obterel.android.view.fragment.CartConfirmationFragment;

import com.github.terrakok.cicerone.Router;
public final class CartConfirmationFragmentInjector {
    /**
     * appRouter and router share the type Router, so passing them swapped still compiles.
     */
    public static void injectAppRouter(CartConfirmationFragment instance, Router appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectPalette(CartConfirmationFragment instance, ColorResolver palette) {
        instance.palette = palette;
    }

    public static void injectPresenter(CartConfirmationFragment instance, CartConfirmationPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Stores the Router kept in router, which is a separate field from the appRouter written by
     * injectAppRouter.
     */
    public static void injectRouter(CartConfirmationFragment instance, Router router) {
        instance.router = router;
    }
}
