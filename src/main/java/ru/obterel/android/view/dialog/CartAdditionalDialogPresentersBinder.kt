package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CartDeliveryAdditionalPresenter

/**
 * Binds CartAdditionalDialog's single presenter field. The name "presenter" must match the property.
 */
class `CartAdditionalDialog$$PresentersBinder` : PresenterBinder<CartAdditionalDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CartAdditionalDialog>> {
        return mutableListOf(
            PresenterBinding()
        )
    }

    inner class PresenterBinding : PresenterField<CartAdditionalDialog>(
        "presenter",
        null,
        CartDeliveryAdditionalPresenter::class.java
    ) {

        /**
         * Delegating lets the dialog's arguments reach the presenter before it is used.
         */
        override fun providePresenter(delegated: CartAdditionalDialog) = delegated.providePresenter()

        override fun bind(target: CartAdditionalDialog, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with CartDeliveryAdditionalPresenter's class.
            target.presenter = presenter as CartDeliveryAdditionalPresenter
        }

    }

}
