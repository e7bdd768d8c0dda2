/*
 * Static setters that fill the five public fields of CartItemDialog, each storing its argument
 * unchanged without a null check. Each writes a separate field, so the calls can run in any order.
 * injectPreferences and injectRouter share the Router type, so a swapped pair still compiles.
 */
package dialogs;

import app.ui.swipe.ColorResolver;
import com.github.terrakok.cicerone.Router;
import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.CartItemPresenter;
import ru.obterel.android.view.dialog.CartItemDialog;

/**
 * Sets the own fields of CartItemDialog; preferences is the activity's router.
 */
public final class CartItemDialogInjector {
    public static void injectPreferences(CartItemDialog instance, Router preferences) {
        instance.preferences = preferences;
    }

    public static void injectRouter(CartItemDialog instance, Router router) {
        instance.router = router;
    }

    public static void injectPalette(CartItemDialog instance, ColorResolver palette) {
        instance.palette = palette;
    }

    public static void injectAppCache(CartItemDialog instance, AppCache appCache) {
        instance.appCache = appCache;
    }

    public static void injectPresenter(CartItemDialog instance, CartItemPresenter presenter) {
        instance.presenter = presenter;
    }
}
