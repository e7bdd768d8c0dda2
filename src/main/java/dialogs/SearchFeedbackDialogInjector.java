/*
 * Two static setters that write the given router and presenter into the dialog's public fields
 * unchanged and without null checks. Their calling order does not matter.
 */
package dialogs;

import com.github.terrakok.cicerone.Router;
import ru.obterel.android.presenter.SearchFeedbackPresenter;
import ru.obterel.android.view.dialog.SearchFeedbackDialog;

/**
 * Sets the router and the presenter of SearchFeedbackDialog.
 */
public final class SearchFeedbackDialogInjector {
    public static void injectRouter(SearchFeedbackDialog instance, Router router) {
        instance.router = router;
    }

    public static void injectPresenter(SearchFeedbackDialog instance, SearchFeedbackPresenter presenter) {
        instance.presenter = presenter;
    }
}
