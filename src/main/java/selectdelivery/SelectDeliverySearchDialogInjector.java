/*
 * The static method writes the presenter straight into the dialog's field, without checks; a null
 * argument leaves it null.
 */
package selectdelivery;

import ru.obterel.android.presenter.select_city.SelectDeliverySearchPresenter;
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog;

/**
 * Sets the presenter of SelectDeliverySearchDialog.
 */
public final class SelectDeliverySearchDialogInjector {
    public static void injectPresenter(SelectDeliverySearchDialog instance, SelectDeliverySearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
