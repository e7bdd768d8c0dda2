package app.di.injectors;

import app.ui.swipe.ColorResolver;


import ru.obterel.android.presenter.OrderPresenter;
import ru.obterel.android.view.fragment.OrderFragmentRemake;

import com.github.terrakok.cicerone.Router;
/**
 * Sets the palette, presenter and routers of OrderFragmentRemake.
 */
public final class OrderFragmentRemakeInjector {
    /**
     * appRouter and router share the type Router, so passing them swapped still compiles.
     */
    public static void injectPreferences(OrderFragmentRemake instance, Router appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectPalette(OrderFragmentRemake instance, ColorResolver palette) {
        instance.palette = palette;
    }

    /**
     * Takes an OrderPresenter and stores it without a check.
     */
    public static void injectPresenter(OrderFragmentRemake instance, OrderPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(OrderFragmentRemake instance, Router router) {
        instance.router = router;
    }
}
