package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.SmsCodePresenter

/**
 * Binds SmsFragment's single presenter field. The name "presenter" must match the property.
 */
class `SmsFragment$$PresentersBinder` : PresenterBinder<SmsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SmsFragment>> {
        return mutableListOf(
            PresenterBinding()
        )
    }

    inner class PresenterBinding : PresenterField<SmsFragment>(
        "presenter",
        null,
        SmsCodePresenter::class.java
    ) {

        /**
         * Delegating lets the fragment's arguments reach the presenter before it is used.
         */
        override fun providePresenter(delegated: SmsFragment) = delegated.providePresenter()

        override fun bind(target: SmsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with SmsCodePresenter's class.
            target.presenter = presenter as SmsCodePresenter
        }

    }

}
