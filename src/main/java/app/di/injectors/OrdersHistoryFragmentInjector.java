package app.di.injectors;

import app.ui.swipe.ColorResolver;

import o9.a_2;

import ru.obterel.android.presenter.OrdersHistoryPresenter;
import ru.obterel.android.view.fragment.OrdersHistoryFragment;

import s3.p_2;

/**
 * Sets the fields of OrdersHistoryFragment.
 */
public final class OrdersHistoryFragmentInjector implements a_2<OrdersHistoryFragment> {
    /**
     * The palette argument lands in the field colorPalette, so renaming either side means updating
     * this line.
     */
    public static void injectPalette(OrdersHistoryFragment instance, ColorResolver colorPalette) {
        instance.colorPalette = colorPalette;
    }

    public static void injectPresenter(OrdersHistoryFragment instance, OrdersHistoryPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Plain assignment; calling it twice keeps the last router.
     */
    public static void injectRouter(OrdersHistoryFragment instance, p_2 router) {
        instance.router = router;
    }
}
