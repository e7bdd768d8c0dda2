/*
 * Lets the presenter library create EditAddressesDialog's presenter from the dialog's
 * providePresenter. It then stores the presenter back into the dialog's presenter property, the
 * only field listed.
 */
package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.EditAddressesPresenter

class `EditAddressesDialog$$PresentersBinder` : PresenterBinder<EditAddressesDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in EditAddressesDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<EditAddressesDialog>("presenter", null, EditAddressesPresenter::class.java) {

        override fun providePresenter(delegated: EditAddressesDialog) = delegated.providePresenter()

        override fun bind(target: EditAddressesDialog, presenter: MvpPresenter<*>) {
            // The cast matches the EditAddressesPresenter class given to the field.
            target.presenter = presenter as EditAddressesPresenter
        }
    }
}
