package app.dialog;

import ru.obterel.android.presenter.cart.DeliveryClosestSelfPresenter;
import ru.obterel.android.view.dialog.DeliveryClosestSelfDialog;

/**
 * Sets the fields of DeliveryClosestSelfDialog that CartComponent injects, as given.
 */
public final class DeliveryClosestSelfDialogInjector {
    public static void injectPresenter(DeliveryClosestSelfDialog instance, DeliveryClosestSelfPresenter presenter) {
        instance.presenter = presenter;
    }
}
