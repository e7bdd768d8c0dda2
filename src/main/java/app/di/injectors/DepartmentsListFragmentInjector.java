/*
 * A single static setter that puts a DepartmentPresenter into a DepartmentsListFragment's
 * presenter field, replacing any earlier value.
 */
package app.di.injectors;


import ru.obterel.android.presenter.DepartmentPresenter;
import ru.obterel.android.view.fragment.DepartmentsListFragment;

public final class DepartmentsListFragmentInjector {
    public static void injectPresenter(DepartmentsListFragment instance, DepartmentPresenter presenter) {
        instance.presenter = presenter;
    }
}
