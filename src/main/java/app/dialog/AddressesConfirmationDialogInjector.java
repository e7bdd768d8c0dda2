package app.dialog;

import ru.obterel.android.presenter.AddressesConfirmationPresenter;
import ru.obterel.android.view.dialog.AddressesConfirmationDialog;

/**
 * Sets the fields of AddressesConfirmationDialog that CartComponent injects, as given.
 */
public final class AddressesConfirmationDialogInjector {
    public static void injectPresenter(AddressesConfirmationDialog instance, AddressesConfirmationPresenter presenter) {
        instance.presenter = presenter;
    }
}
