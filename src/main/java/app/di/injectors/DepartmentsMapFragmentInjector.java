/*
 * A single static setter that stores a DepartmentsMapPresenter from the profile presenter package
 * in a DepartmentsMapFragment's presenter field.
 */
package app.di.injectors;


import ru.obterel.android.presenter.profile.DepartmentsMapPresenter;
import ru.obterel.android.view.fragment.DepartmentsMapFragment;

public final class DepartmentsMapFragmentInjector {
    public static void injectPresenter(DepartmentsMapFragment instance, DepartmentsMapPresenter presenter) {
        instance.presenter = presenter;
    }
}
