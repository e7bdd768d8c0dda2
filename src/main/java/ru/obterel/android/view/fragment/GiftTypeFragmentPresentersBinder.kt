package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.GiftTypePresenter

/**
 * Binds GiftTypeFragment's single presenter field. The name "presenter" must match the property.
 */
class `GiftTypeFragment$$PresentersBinder` : PresenterBinder<GiftTypeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in GiftTypeFragment>> {
        return mutableListOf(
            PresenterBinding()
        )
    }

    inner class PresenterBinding : PresenterField<GiftTypeFragment>(
        "presenter",
        null,
        GiftTypePresenter::class.java
    ) {

        /**
         * Delegating lets the dialog's arguments reach the presenter before it is used.
         */
        override fun providePresenter(delegated: GiftTypeFragment) = delegated.providePresenter()

        override fun bind(target: GiftTypeFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with GiftTypePresenter's class.
            target.presenter = presenter as GiftTypePresenter
        }

    }

}
