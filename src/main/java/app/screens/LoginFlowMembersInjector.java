package app.screens;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
/**
 * Sets the flow router and navigator holder of LoginFlowFragment.
 */
public final class LoginFlowMembersInjector {
    public static void injectRouter(LoginFlowFragment instance, Router router) {
        instance.router = router;
    }

    public static void injectHolder(LoginFlowFragment instance, NavigatorHolder holder) {
        instance.holder = holder;
    }
}
