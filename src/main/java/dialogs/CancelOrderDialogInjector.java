/*
 * A static helper that stores a ready presenter in the dialog's public field; it builds nothing
 * itself.
 */
package dialogs;

import ru.obterel.android.presenter.CancelOrderDialogPresenter;
import ru.obterel.android.view.dialog.CancelOrderDialog;

/**
 * Sets the presenter of CancelOrderDialog.
 */
public final class CancelOrderDialogInjector {
    public static void injectPresenter(CancelOrderDialog instance, CancelOrderDialogPresenter presenter) {
        instance.presenter = presenter;
    }
}
