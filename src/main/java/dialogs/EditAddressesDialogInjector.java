/*
 * A single static setter that places an already built presenter into the dialog's public field,
 * unchanged.
 */
package dialogs;

import ru.obterel.android.presenter.EditAddressesPresenter;
import ru.obterel.android.view.dialog.EditAddressesDialog;

/**
 * Sets the presenter of EditAddressesDialog.
 */
public final class EditAddressesDialogInjector {
    public static void injectPresenter(EditAddressesDialog instance, EditAddressesPresenter presenter) {
        instance.presenter = presenter;
    }
}
