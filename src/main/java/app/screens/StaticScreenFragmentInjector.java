package app.screens;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

/**
 * Sets the router and holder of the checkout flow; each is written as given.
 */
public final class StaticScreenFragmentInjector {
    public static void injectRouter(StaticScreenFragment instance, Router router) {
        instance.router = router;
    }

    public static void injectHolder(StaticScreenFragment instance, NavigatorHolder holder) {
        instance.holder = holder;
    }
}
