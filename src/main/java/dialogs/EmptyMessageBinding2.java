package dialogs;

import ru.obterel.android.presenter.StopListPresenter;
import ru.obterel.android.view.dialog.StopListDialog;

/**
 * Sets the presenter of StopListDialog, as given (the name is the components' own).
 */
public final class EmptyMessageBinding2 {
    public static void injectPresenter(StopListDialog instance, StopListPresenter presenter) {
        instance.presenter = presenter;
    }
}
