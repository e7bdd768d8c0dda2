/*
 * Lets Moxy build and attach DepartmentsMapFragment's presenter. The one PresenterField gets the
 * fragment's injected instance from providePresenter, and bind stores the presenter Moxy keeps
 * back in the fragment's property, cast to DepartmentsMapPresenter.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.profile.DepartmentsMapPresenter

class `DepartmentsMapFragment$$PresentersBinder` : PresenterBinder<DepartmentsMapFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DepartmentsMapFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<DepartmentsMapFragment>("presenter", null, DepartmentsMapPresenter::class.java) {

        override fun providePresenter(delegated: DepartmentsMapFragment) = delegated.providePresenter()

        override fun bind(target: DepartmentsMapFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DepartmentsMapPresenter
        }
    }
}
