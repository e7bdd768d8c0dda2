/*
 * Each static method writes its argument straight into one field of OrderFragment, with no check,
 * so null stays null; the two calls can come in either order.
 */
package screens;

import app.screens.OrderFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

/**
 * Sets the flow router and navigator holder of OrderFragment.
 */
public final class OrderFragmentInjector {
    public static void injectRouter(OrderFragment instance, Router router) {
        instance.router = router;
    }

    public static void injectHolder(OrderFragment instance, NavigatorHolder holder) {
        instance.holder = holder;
    }
}
