/*
 * Lets Moxy fill SelectCityFragment's presenter property: the instance comes from the fragment's
 * providePresenter, and bind assigns it back to the fragment.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.select_city.SelectCityPresenter

class `SelectCityFragment$$PresentersBinder` : PresenterBinder<SelectCityFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SelectCityFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SelectCityFragment>("presenter", null, SelectCityPresenter::class.java) {

        override fun providePresenter(delegated: SelectCityFragment) = delegated.providePresenter()

        override fun bind(target: SelectCityFragment, presenter: MvpPresenter<*>) {
            // The cast matches SelectCityPresenter, the class this field declares, since the
            // presenter passed in is of that class.
            target.presenter = presenter as SelectCityPresenter
        }
    }
}
