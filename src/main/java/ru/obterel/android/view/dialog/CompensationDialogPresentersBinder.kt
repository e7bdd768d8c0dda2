/*
 * Lets the presenter library create CompensationDialog's presenter by asking the dialog for its
 * injected instance. It attaches the presenter by writing it back into the dialog's presenter
 * property.
 */
package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.cart.CompensationPresenter

/**
 * Binds CompensationDialog's single presenter field, named "presenter" like the property.
 */
class `CompensationDialog$$PresentersBinder` : PresenterBinder<CompensationDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CompensationDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<CompensationDialog>("presenter", null, CompensationPresenter::class.java) {

        override fun providePresenter(delegated: CompensationDialog) = delegated.providePresenter()

        override fun bind(target: CompensationDialog, presenter: MvpPresenter<*>) {
            // The cast matches the CompensationPresenter class the field is declared with.
            target.presenter = presenter as CompensationPresenter
        }
    }
}
