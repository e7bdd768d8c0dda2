/*
 * Gives Moxy OrdersHistoryFragment's one presenter field, "presenter": PresenterBinding takes the
 * instance from the fragment's providePresenter, and bind casts and stores it.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.OrdersHistoryPresenter

/**
 * Binds OrdersHistoryFragment's presenter field; the presenter comes from the component, with the screen's arguments.
 */
class `OrdersHistoryFragment$$PresentersBinder` : PresenterBinder<OrdersHistoryFragment>() {

    /**
     * A list of one, since the fragment has no other presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in OrdersHistoryFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<OrdersHistoryFragment>("presenter", null, OrdersHistoryPresenter::class.java) {

        override fun providePresenter(delegated: OrdersHistoryFragment) = delegated.providePresenter()

        override fun bind(target: OrdersHistoryFragment, presenter: MvpPresenter<*>) {
            // The cast matches because providePresenter returns an OrdersHistoryPresenter.
            target.presenter = presenter as OrdersHistoryPresenter
        }
    }
}
