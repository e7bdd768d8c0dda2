/*
 * Lets Moxy build and attach CartConfirmationFragment's presenter. getPresenterFields returns one
 * PresenterField: its providePresenter takes the instance the fragment already holds, and its bind
 * stores the presenter Moxy keeps back into the fragment's property.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CartConfirmationPresenter

/**
 * Binds CartConfirmationFragment's single presenter field, named "presenter" like the property.
 */
class `CartConfirmationFragment$$PresentersBinder` : PresenterBinder<CartConfirmationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CartConfirmationFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<CartConfirmationFragment>("presenter", null, CartConfirmationPresenter::class.java) {

        override fun providePresenter(delegated: CartConfirmationFragment) = delegated.providePresenter()

        override fun bind(target: CartConfirmationFragment, presenter: MvpPresenter<*>) {
            // Moxy passes the presenter as MvpPresenter<*>. The class given to the field is what
            // makes this cast to CartConfirmationPresenter hold.
            target.presenter = presenter as CartConfirmationPresenter
        }
    }
}
