package app.screens;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

/**
 * Sets the router and holder of the chat flow, DetailsFragment.
 */
public final class DetailsMembersInjector {
    public static void injectRouter(DetailsFragment instance, Router router) {
        instance.router = router;
    }

    public static void injectHolder(DetailsFragment instance, NavigatorHolder holder) {
        instance.holder = holder;
    }
}
