package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.LoginFromCartPresenter

/**
 * Binds LoginFromCartFragment's single presenter field. The name "presenter" must match the property.
 */
class `LoginFromCartFragment$$PresentersBinder` : PresenterBinder<LoginFromCartFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LoginFromCartFragment>> {
        return mutableListOf(
            PresenterBinding()
        )
    }

    inner class PresenterBinding : PresenterField<LoginFromCartFragment>(
        "presenter",
        null,
        LoginFromCartPresenter::class.java
    ) {

        /**
         * Delegating lets the fragment's arguments reach the presenter before it is used.
         */
        override fun providePresenter(delegated: LoginFromCartFragment) = delegated.providePresenter()

        override fun bind(target: LoginFromCartFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with LoginFromCartPresenter's class.
            target.presenter = presenter as LoginFromCartPresenter
        }

    }

}
