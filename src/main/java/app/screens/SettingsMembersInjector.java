package app.screens;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
/**
 * Sets the flow router and navigator holder of SettingsFragment.
 */
public final class SettingsMembersInjector {
    public static void injectRouter(SettingsFragment instance, Router router) {
        instance.router = router;
    }

    public static void injectHolder(SettingsFragment instance, NavigatorHolder holder) {
        instance.holder = holder;
    }
}
