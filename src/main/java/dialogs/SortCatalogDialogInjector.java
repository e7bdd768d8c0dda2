/*
 * Stores the given presenter, unchanged, in the dialog's public presenter field.
 */
package dialogs;

import ru.obterel.android.presenter.SortCatalogPresenter;
import ru.obterel.android.view.dialog.SortCatalogDialog;

/**
 * Sets the presenter of SortCatalogDialog.
 */
public final class SortCatalogDialogInjector {
    public static void injectPresenter(SortCatalogDialog instance, SortCatalogPresenter presenter) {
        instance.presenter = presenter;
    }
}
