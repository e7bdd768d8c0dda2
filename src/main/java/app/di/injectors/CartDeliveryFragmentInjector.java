package app.di.injectors;

import app.ui.swipe.ColorResolver;

import o9.a_2;

import ru.obterel.android.presenter.CartDeliveryPresenter;
import ru.obterel.android.view.fragment.CartDeliveryFragment;

import s3.p_2;

/**
 * Sets the four fields of CartDeliveryFragment, with no null checks.
 */
public final class CartDeliveryFragmentInjector implements a_2<CartDeliveryFragment> {
    /**
     * appRouter and router share the type p_2, so passing them swapped still compiles.
     */
    public static void injectAppRouter(CartDeliveryFragment instance, p_2 appRouter) {
        instance.appRouter = appRouter;
    }

    /**
     * The palette is stored as given.
     */
    public static void injectPalette(CartDeliveryFragment instance, ColorResolver palette) {
        instance.palette = palette;
    }

    public static void injectPresenter(CartDeliveryFragment instance, CartDeliveryPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(CartDeliveryFragment instance, p_2 router) {
        instance.router = router;
    }
}
