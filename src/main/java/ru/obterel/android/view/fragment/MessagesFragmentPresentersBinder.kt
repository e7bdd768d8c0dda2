/*
 * Lets Moxy fill MessagesFragment's one presenter field, "presenter": PresenterBinding asks the
 * fragment's providePresenter for the instance, and bind writes it back.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.MessagesPresenter

/**
 * Binds MessagesFragment's presenter field; the presenter is the one its component injected.
 */
class `MessagesFragment$$PresentersBinder` : PresenterBinder<MessagesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in MessagesFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<MessagesFragment>("presenter", null, MessagesPresenter::class.java) {

        override fun providePresenter(delegated: MessagesFragment) = delegated.providePresenter()

        override fun bind(target: MessagesFragment, presenter: MvpPresenter<*>) {
            // The instance comes from providePresenter, which returns a MessagesPresenter, so the
            // cast matches.
            target.presenter = presenter as MessagesPresenter
        }
    }
}
