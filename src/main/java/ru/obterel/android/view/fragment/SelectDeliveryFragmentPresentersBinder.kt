/*
 * Gives Moxy the single presenter field of SelectDeliveryFragment. providePresenter delegates to
 * the fragment, which passes its argument flags to the injected SelectDeliveryPresenter first, and
 * bind writes the instance Moxy holds back into the presenter property.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.select_city.SelectDeliveryPresenter

class `SelectDeliveryFragment$$PresentersBinder` : PresenterBinder<SelectDeliveryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SelectDeliveryFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SelectDeliveryFragment>("presenter", null, SelectDeliveryPresenter::class.java) {

        override fun providePresenter(delegated: SelectDeliveryFragment) = delegated.providePresenter()

        override fun bind(target: SelectDeliveryFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type would fail this cast with ClassCastException.
            target.presenter = presenter as SelectDeliveryPresenter
        }
    }
}
