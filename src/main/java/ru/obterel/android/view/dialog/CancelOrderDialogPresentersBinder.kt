/*
 * Gives Moxy one presenter binding for CancelOrderDialog, keyed "presenter". providePresenter
 * defers to the dialog's own method, and bind casts the instance to CancelOrderDialogPresenter and
 * writes it to the dialog's lateinit field.
 */
package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CancelOrderDialogPresenter

/**
 * Binds CancelOrderDialog's presenter field; the presenter comes from the component, with the screen's arguments.
 */
class `CancelOrderDialog$$PresentersBinder` : PresenterBinder<CancelOrderDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CancelOrderDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<CancelOrderDialog>("presenter", null, CancelOrderDialogPresenter::class.java) {

        // The dialog's method also runs init with its arguments before returning.
        override fun providePresenter(delegated: CancelOrderDialog) = delegated.providePresenter()

        override fun bind(target: CancelOrderDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CancelOrderDialogPresenter
        }
    }
}
