/*
 * Two static setters, each assigning one argument to one field of the dialog. Neither reads the
 * dialog's state, so they can run in either order.
 */
package app.dialog;

import app.ui.swipe.ColorResolver;
import ru.obterel.android.presenter.CartChangePresenter;
import ru.obterel.android.view.dialog.CartChangeRedesignDialog;

/**
 * Sets the fields of CartChangeRedesignDialog that CartComponent injects, as given.
 */
public final class CartChangeRedesignDialogInjector {
    public static void injectPalette(CartChangeRedesignDialog instance, ColorResolver palette) {
        instance.palette = palette;
    }

    public static void injectPresenter(CartChangeRedesignDialog instance, CartChangePresenter presenter) {
        instance.presenter = presenter;
    }
}
