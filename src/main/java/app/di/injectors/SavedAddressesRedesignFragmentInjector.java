package app.di.injectors;

import o9.a_2;

import ru.obterel.android.presenter.SavedAddressesPresenter;
import ru.obterel.android.view.fragment.SavedAddressesRedesignFragment;

import s3.p_2;

/**
 * Sets the fields of SavedAddressesRedesignFragment.
 */
public final class SavedAddressesRedesignFragmentInjector implements a_2<SavedAddressesRedesignFragment> {
    /**
     * Takes a SavedAddressesPresenter, not a presenter named after the fragment.
     */
    public static void injectPresenter(SavedAddressesRedesignFragment instance, SavedAddressesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(SavedAddressesRedesignFragment instance, p_2 router) {
        instance.router = router;
    }
}
