package app.di.injectors;

import o9.a_2;

import ru.obterel.android.presenter.profile.DepartmentsMapPresenter;
import ru.obterel.android.view.fragment.DepartmentsMapFragment;

/**
 * Sets the presenter field of DepartmentsMapFragment, which must stay public.
 */
public final class DepartmentsMapFragmentInjector implements a_2<DepartmentsMapFragment> {
    /**
     * Stores the argument as is, null included.
     */
    public static void injectPresenter(DepartmentsMapFragment instance, DepartmentsMapPresenter presenter) {
        instance.presenter = presenter;
    }
}
