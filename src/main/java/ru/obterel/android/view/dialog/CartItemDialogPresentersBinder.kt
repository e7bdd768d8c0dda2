package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CartItemPresenter

/**
 * Binds CartItemDialog's single presenter field. The name "presenter" must match the property.
 */
class `CartItemDialog$$PresentersBinder` : PresenterBinder<CartItemDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CartItemDialog>> {
        return mutableListOf(
            PresenterBinding()
        )
    }

    inner class PresenterBinding : PresenterField<CartItemDialog>(
        "presenter",
        null,
        CartItemPresenter::class.java
    ) {

        /**
         * Delegating lets the dialog's arguments reach the presenter before it is used.
         */
        override fun providePresenter(delegated: CartItemDialog) = delegated.providePresenter()

        override fun bind(target: CartItemDialog, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with CartItemPresenter's class.
            target.presenter = presenter as CartItemPresenter
        }

    }

}
