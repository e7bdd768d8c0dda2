/*
 * Lets Moxy build and attach CartPaymentFragment's presenter. The one PresenterField takes its
 * instance from the fragment's providePresenter, and bind writes the presenter Moxy keeps back
 * into the fragment's property, cast to CartPaymentPresenter.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CartPaymentPresenter

/**
 * Binds CartPaymentFragment's single presenter field, named "presenter" like the property.
 */
class `CartPaymentFragment$$PresentersBinder` : PresenterBinder<CartPaymentFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CartPaymentFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<CartPaymentFragment>("presenter", null, CartPaymentPresenter::class.java) {

        override fun providePresenter(delegated: CartPaymentFragment) = delegated.providePresenter()

        override fun bind(target: CartPaymentFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CartPaymentPresenter
        }
    }
}
