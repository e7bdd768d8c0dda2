package app.dialog;

import ru.obterel.android.presenter.SbpPaymentPresenter;
import ru.obterel.android.view.dialog.SbpPaymentDialog;

/**
 * Sets the fields of SbpPaymentDialog that CartComponent injects, as given.
 */
public final class SbpPaymentDialogInjector {
    public static void injectPresenter(SbpPaymentDialog instance, SbpPaymentPresenter presenter) {
        instance.presenter = presenter;
    }
}
