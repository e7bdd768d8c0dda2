/*
 * Static setters, one per public field of CartAdditionalDialog, each storing its argument
 * unchanged without a null check. injectPreferences and injectRouter both take a Router, so
 * swapping their arguments still compiles.
 */
package dialogs;

import com.github.terrakok.cicerone.Router;
import ru.obterel.android.presenter.CartDeliveryAdditionalPresenter;
import ru.obterel.android.view.dialog.CartAdditionalDialog;

/**
 * Sets the own fields of CartAdditionalDialog; preferences is the activity's router.
 */
public final class CartAdditionalDialogInjector {
    public static void injectPreferences(CartAdditionalDialog instance, Router preferences) {
        instance.preferences = preferences;
    }

    public static void injectRouter(CartAdditionalDialog instance, Router router) {
        instance.router = router;
    }

    public static void injectPresenter(CartAdditionalDialog instance, CartDeliveryAdditionalPresenter presenter) {
        instance.presenter = presenter;
    }
}
