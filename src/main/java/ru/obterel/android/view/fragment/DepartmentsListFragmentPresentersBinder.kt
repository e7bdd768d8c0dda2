/*
 * Lets Moxy build and attach DepartmentsListFragment's presenter. One PresenterField takes its
 * instance from the fragment's providePresenter, and bind writes the presenter Moxy keeps back
 * into the fragment's presenter property.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.DepartmentPresenter

class `DepartmentsListFragment$$PresentersBinder` : PresenterBinder<DepartmentsListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DepartmentsListFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<DepartmentsListFragment>("presenter", null, DepartmentPresenter::class.java) {

        override fun providePresenter(delegated: DepartmentsListFragment) = delegated.providePresenter()

        override fun bind(target: DepartmentsListFragment, presenter: MvpPresenter<*>) {
            // MvpPresenter<*> is narrowed here to DepartmentPresenter, the class named in the
            // field.
            target.presenter = presenter as DepartmentPresenter
        }
    }
}
