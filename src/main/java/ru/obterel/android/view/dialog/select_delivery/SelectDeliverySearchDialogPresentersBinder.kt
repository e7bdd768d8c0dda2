/*
 * Gives Moxy the single presenter field of SelectDeliverySearchDialog, tagged "presenter" with no
 * presenter id. The dialog's providePresenter supplies a new SelectDeliverySearchPresenter, and
 * bind puts the instance Moxy holds into the dialog's presenter property.
 */
package ru.obterel.android.view.dialog.select_delivery

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.select_city.SelectDeliverySearchPresenter

class `SelectDeliverySearchDialog$$PresentersBinder` : PresenterBinder<SelectDeliverySearchDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SelectDeliverySearchDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SelectDeliverySearchDialog>("presenter", null, SelectDeliverySearchPresenter::class.java) {

        override fun providePresenter(delegated: SelectDeliverySearchDialog) = delegated.providePresenter()

        override fun bind(target: SelectDeliverySearchDialog, presenter: MvpPresenter<*>) {
            // Because the field is declared with SelectDeliverySearchPresenter's class, this cast
            // matches the provided instance.
            target.presenter = presenter as SelectDeliverySearchPresenter
        }
    }
}
