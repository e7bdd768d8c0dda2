/*
 * Static setters that give a CartDeliveryFragment two Router references, a ColorResolver and a
 * CartDeliveryPresenter. Each method writes exactly one field, with no null check and no required
 * call order.
 */
package app.di.injectors;

import app.ui.swipe.ColorResolver;


import ru.obterel.android.presenter.CartDeliveryPresenter;
import ru.obterel.android.view.fragment.CartDeliveryFragment;

import com.github.terrakok.cicerone.Router;
public final class CartDeliveryFragmentInjector {
    /**
     * appRouter and router share the type Router, so passing them swapped still compiles.
     */
    public static void injectPreferences(CartDeliveryFragment instance, Router appRouter) {
        // injectPreferences stores its Router in appRouter; no preferences field is touched.
        instance.appRouter = appRouter;
    }

    public static void injectPalette(CartDeliveryFragment instance, ColorResolver palette) {
        instance.palette = palette;
    }

    public static void injectPresenter(CartDeliveryFragment instance, CartDeliveryPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(CartDeliveryFragment instance, Router router) {
        instance.router = router;
    }
}
