package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CartDeliveryPresenter

/**
 * Binds CartDeliveryFragment's single presenter field. The name "presenter" must match the property.
 */
class `CartDeliveryFragment$$PresentersBinder` : PresenterBinder<CartDeliveryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CartDeliveryFragment>> {
        return mutableListOf(
            PresenterBinding()
        )
    }

    inner class PresenterBinding : PresenterField<CartDeliveryFragment>(
        "presenter",
        null,
        CartDeliveryPresenter::class.java
    ) {

        /**
         * Delegating lets the screen's arguments reach the presenter before it is used.
         */
        override fun providePresenter(delegated: CartDeliveryFragment) = delegated.providePresenter()

        override fun bind(target: CartDeliveryFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with CartDeliveryPresenter's class.
            target.presenter = presenter as CartDeliveryPresenter
        }

    }

}
