/*
 * Lets the presenter library create SbpPaymentDialog's presenter through the dialog's
 * providePresenter, which also passes the payment arguments. It then stores the presenter back
 * into the presenter property.
 */
package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.SbpPaymentPresenter

/**
 * Binds SbpPaymentDialog's single presenter field, named "presenter" like the property.
 */
class `SbpPaymentDialog$$PresentersBinder` : PresenterBinder<SbpPaymentDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SbpPaymentDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SbpPaymentDialog>("presenter", null, SbpPaymentPresenter::class.java) {

        override fun providePresenter(delegated: SbpPaymentDialog) = delegated.providePresenter()

        override fun bind(target: SbpPaymentDialog, presenter: MvpPresenter<*>) {
            // The cast matches the SbpPaymentPresenter class given to the field.
            target.presenter = presenter as SbpPaymentPresenter
        }
    }
}
