/*
 * Moxy's presenter binder for SelectDeliveryFlowFragment: getPresenterFields returns a single
 * binding keyed "presenter". Its providePresenter lets the fragment supply the instance, and bind
 * casts that instance to SelectDeliveryFlowPresenter and stores it in the fragment's presenter
 * property.
 */
package ru.obterel.android.view.activity

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.select_city.SelectDeliveryFlowPresenter

class `SelectDeliveryFlowFragment$$PresentersBinder` : PresenterBinder<SelectDeliveryFlowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SelectDeliveryFlowFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SelectDeliveryFlowFragment>("presenter", null, SelectDeliveryFlowPresenter::class.java) {

        override fun providePresenter(delegated: SelectDeliveryFlowFragment) = delegated.providePresenter()

        override fun bind(target: SelectDeliveryFlowFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelectDeliveryFlowPresenter
        }
    }
}
