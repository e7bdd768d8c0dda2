package screens;

import app.screens.KeyboardDismissFragment;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

/**
 * Sets the child router and navigator holder of the catalog flow.
 */
public final class KeyboardDismissFragmentInjector {
    public static void injectRouter(KeyboardDismissFragment instance, Router router) {
        instance.router = router;
    }

    public static void injectHolder(KeyboardDismissFragment instance, NavigatorHolder holder) {
        instance.holder = holder;
    }
}
