/*
 * Moxy's binder for AddressesConfirmationDialog: getPresenterFields returns one binding. Its
 * providePresenter asks the dialog for the instance, and its bind casts that instance to
 * AddressesConfirmationPresenter and stores it back in the dialog's lateinit field.
 */
package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.AddressesConfirmationPresenter

/**
 * Binds AddressesConfirmationDialog's single presenter field, named "presenter" like the property.
 */
class `AddressesConfirmationDialog$$PresentersBinder` : PresenterBinder<AddressesConfirmationDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AddressesConfirmationDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<AddressesConfirmationDialog>("presenter", null, AddressesConfirmationPresenter::class.java) {

        // The dialog returns its injected field, so injection must have run by then.
        override fun providePresenter(delegated: AddressesConfirmationDialog) = delegated.providePresenter()

        override fun bind(target: AddressesConfirmationDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AddressesConfirmationPresenter
        }
    }
}
