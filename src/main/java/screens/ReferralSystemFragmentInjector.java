/*
 * Each static method assigns one field of the given fragment directly, without checks, so a null
 * argument leaves that field null; the two calls are independent.
 */
package screens;

import app.screens.ReferralSystemFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

/**
 * Sets the router and holder of ReferralSystemFragment.
 */
public final class ReferralSystemFragmentInjector {
    public static void injectRouter(ReferralSystemFragment instance, Router router) {
        instance.router = router;
    }

    public static void injectHolder(ReferralSystemFragment instance, NavigatorHolder holder) {
        instance.holder = holder;
    }
}
