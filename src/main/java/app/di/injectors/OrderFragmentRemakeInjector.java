package app.di.injectors;

import app.ui.swipe.ColorResolver;

import o9.a_2;

import ru.obterel.android.presenter.OrderPresenter;
import ru.obterel.android.view.fragment.OrderFragmentRemake;

import s3.p_2;

/**
 * Sets the palette, presenter and router of OrderFragmentRemake.
 */
public final class OrderFragmentRemakeInjector implements a_2<OrderFragmentRemake> {
    public static void injectPalette(OrderFragmentRemake instance, ColorResolver palette) {
        instance.palette = palette;
    }

    /**
     * Takes an OrderPresenter and stores it without a check.
     */
    public static void injectPresenter(OrderFragmentRemake instance, OrderPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(OrderFragmentRemake instance, p_2 router) {
        instance.router = router;
    }
}
