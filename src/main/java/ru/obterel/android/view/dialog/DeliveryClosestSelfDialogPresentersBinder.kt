/*
 * Lets the presenter library create and attach DeliveryClosestSelfDialog's presenter. The only
 * field listed gets the instance from the dialog's providePresenter, and bind writes it back into
 * the dialog's presenter property.
 */
package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.cart.DeliveryClosestSelfPresenter

/**
 * Binds DeliveryClosestSelfDialog's single presenter field, named "presenter" like the property.
 */
class `DeliveryClosestSelfDialog$$PresentersBinder` : PresenterBinder<DeliveryClosestSelfDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DeliveryClosestSelfDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<DeliveryClosestSelfDialog>("presenter", null, DeliveryClosestSelfPresenter::class.java) {

        override fun providePresenter(delegated: DeliveryClosestSelfDialog) = delegated.providePresenter()

        override fun bind(target: DeliveryClosestSelfDialog, presenter: MvpPresenter<*>) {
            // The cast matches the class given to the field's constructor.
            target.presenter = presenter as DeliveryClosestSelfPresenter
        }
    }
}
