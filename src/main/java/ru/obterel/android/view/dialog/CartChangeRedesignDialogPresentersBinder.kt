/*
 * Tells the presenter library how to create and attach CartChangeRedesignDialog's presenter. The
 * one field it lists asks the dialog for its injected instance and, once bound, stores it back
 * into the dialog's presenter property.
 */
package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CartChangePresenter

/**
 * Binds CartChangeRedesignDialog's single presenter field, named "presenter" like the property.
 */
class `CartChangeRedesignDialog$$PresentersBinder` : PresenterBinder<CartChangeRedesignDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CartChangeRedesignDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<CartChangeRedesignDialog>("presenter", null, CartChangePresenter::class.java) {

        override fun providePresenter(delegated: CartChangeRedesignDialog) = delegated.providePresenter()

        override fun bind(target: CartChangeRedesignDialog, presenter: MvpPresenter<*>) {
            // The cast matches the class the field is declared with.
            target.presenter = presenter as CartChangePresenter
        }
    }
}
