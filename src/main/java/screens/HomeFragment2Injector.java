/*
 * Each static method writes its argument straight into one field of the fragment, without checks;
 * the router and the holder can be set in either order.
 */
package screens;

import app.screens.HomeFragment2;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

/**
 * Sets the router and holder of the saved-addresses flow.
 */
public final class HomeFragment2Injector {
    public static void injectRouter(HomeFragment2 instance, Router router) {
        instance.router = router;
    }

    public static void injectHolder(HomeFragment2 instance, NavigatorHolder holder) {
        instance.holder = holder;
    }
}
