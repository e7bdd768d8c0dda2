/*
 * Registers OrderFragmentRemake's one presenter field with Moxy: PresenterBinding gets the
 * presenter from the fragment, and bind stores it in the field "presenter".
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.OrderPresenter

/**
 * Binds OrderFragmentRemake's presenter field; the presenter comes from the component, with the screen's arguments.
 */
class `OrderFragmentRemake$$PresentersBinder` : PresenterBinder<OrderFragmentRemake>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OrderFragmentRemake>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<OrderFragmentRemake>("presenter", null, OrderPresenter::class.java) {

        // Going through the fragment sets the order id on the presenter before Moxy keeps it.
        override fun providePresenter(delegated: OrderFragmentRemake) = delegated.providePresenter()

        override fun bind(target: OrderFragmentRemake, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrderPresenter
        }
    }
}
