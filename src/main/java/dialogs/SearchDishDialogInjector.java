/*
 * Two static setters that store the given cache and presenter in the dialog's public fields as
 * passed. They write separate fields, so their order does not matter.
 */
package dialogs;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.SearchPresenter;
import ru.obterel.android.view.dialog.SearchDishDialog;

/**
 * Sets the app cache and the presenter of SearchDishDialog.
 */
public final class SearchDishDialogInjector {
    public static void injectAppCache(SearchDishDialog instance, AppCache appCache) {
        instance.appCache = appCache;
    }

    public static void injectPresenter(SearchDishDialog instance, SearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
