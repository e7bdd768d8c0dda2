package app.screens;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

/**
 * Sets the router and holder of the promo stories flow, PromoPagesFragment.
 */
public final class PromoPagesFragmentInjector {
    public static void injectRouter(PromoPagesFragment instance, Router router) {
        instance.router = router;
    }

    public static void injectHolder(PromoPagesFragment instance, NavigatorHolder holder) {
        instance.holder = holder;
    }
}
