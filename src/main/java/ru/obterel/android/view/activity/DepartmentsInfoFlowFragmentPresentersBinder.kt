/*
 * Moxy's presenter binder for DepartmentsInfoFlowFragment: getPresenterFields returns a single
 * binding keyed "presenter", which gets its instance from the fragment's providePresenter; bind
 * then casts that instance to DepartmentsInfoPresenter and assigns it to the fragment's presenter
 * property.
 */
package ru.obterel.android.view.activity

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.profile.DepartmentsInfoPresenter

class `DepartmentsInfoFlowFragment$$PresentersBinder` : PresenterBinder<DepartmentsInfoFlowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DepartmentsInfoFlowFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<DepartmentsInfoFlowFragment>("presenter", null, DepartmentsInfoPresenter::class.java) {

        override fun providePresenter(delegated: DepartmentsInfoFlowFragment) = delegated.providePresenter()

        override fun bind(target: DepartmentsInfoFlowFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DepartmentsInfoPresenter
        }
    }
}
