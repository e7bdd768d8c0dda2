/*
 * Static setters that fill an OrdersHistoryFragment with a ColorResolver, an
 * OrdersHistoryPresenter and a Router, one field per call.
 */
package app.di.injectors;

import app.ui.swipe.ColorResolver;


import ru.obterel.android.presenter.OrdersHistoryPresenter;
import ru.obterel.android.view.fragment.OrdersHistoryFragment;

import com.github.terrakok.cicerone.Router;
public final class OrdersHistoryFragmentInjector {
    public static void injectPalette(OrdersHistoryFragment instance, ColorResolver colorPalette) {
        // The ColorResolver is written to colorPalette, although the method is named
        // injectPalette.
        instance.colorPalette = colorPalette;
    }

    public static void injectPresenter(OrdersHistoryFragment instance, OrdersHistoryPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(OrdersHistoryFragment instance, Router router) {
        instance.router = router;
    }
}
