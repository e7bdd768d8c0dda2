package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.AgreementPresenter

/**
 * Binds AgreementFragment's single presenter field. The name "presenter" must match the property.
 */
class `AgreementFragment$$PresentersBinder` : PresenterBinder<AgreementFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AgreementFragment>> {
        return mutableListOf(
            PresenterBinding()
        )
    }

    inner class PresenterBinding : PresenterField<AgreementFragment>(
        "presenter",
        null,
        AgreementPresenter::class.java
    ) {

        /**
         * Delegating lets the fragment's arguments reach the presenter before it is used.
         */
        override fun providePresenter(delegated: AgreementFragment) = delegated.providePresenter()

        override fun bind(target: AgreementFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with AgreementPresenter's class.
            target.presenter = presenter as AgreementPresenter
        }

    }

}
