/*
 * Static setters that assign a SavedAddressesPresenter and a Router to a
 * SavedAddressesRedesignFragment. Each writes one field and overwrites any earlier value.
 */
package app.di.injectors;


import ru.obterel.android.presenter.SavedAddressesPresenter;
import ru.obterel.android.view.fragment.SavedAddressesRedesignFragment;

import com.github.terrakok.cicerone.Router;
public final class SavedAddressesRedesignFragmentInjector {
    public static void injectPresenter(SavedAddressesRedesignFragment instance, SavedAddressesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(SavedAddressesRedesignFragment instance, Router router) {
        instance.router = router;
    }
}
