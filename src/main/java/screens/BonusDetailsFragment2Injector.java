/*
 * Each static method assigns one field of the given fragment directly, so a null argument leaves
 * that field null; the two calls are independent of each other.
 */
package screens;

import app.screens.BonusDetailsFragment2;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

/**
 * Sets the router and holder of BonusDetailsFragment2.
 */
public final class BonusDetailsFragment2Injector {
    public static void injectRouter(BonusDetailsFragment2 instance, Router router) {
        instance.router = router;
    }

    public static void injectHolder(BonusDetailsFragment2 instance, NavigatorHolder holder) {
        instance.holder = holder;
    }
}
