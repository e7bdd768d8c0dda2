/*
 * Two static setters: one stores the dialog's Router, the other its presenter. Each call replaces
 * whatever the field held before, and neither depends on the other.
 */
package app.dialog;

import com.github.terrakok.cicerone.Router;
import ru.obterel.android.presenter.cart.CompensationPresenter;
import ru.obterel.android.view.dialog.CompensationDialog;

/**
 * Sets the fields of CompensationDialog that CartComponent injects, as given.
 */
public final class CompensationDialogInjector {
    public static void injectAppRouter(CompensationDialog instance, Router appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectPresenter(CompensationDialog instance, CompensationPresenter presenter) {
        instance.presenter = presenter;
    }
}
