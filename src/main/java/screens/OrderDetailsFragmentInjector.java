/*
 * Each static method assigns its argument directly to the matching field of OrderDetailsFragment,
 * without checks, so a null stays null; the order of the two calls does not matter.
 */
package screens;

import app.screens.OrderDetailsFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

/**
 * Sets the flow router and navigator holder of OrderDetailsFragment.
 */
public final class OrderDetailsFragmentInjector {
    public static void injectRouter(OrderDetailsFragment instance, Router router) {
        instance.router = router;
    }

    public static void injectHolder(OrderDetailsFragment instance, NavigatorHolder holder) {
        instance.holder = holder;
    }
}
