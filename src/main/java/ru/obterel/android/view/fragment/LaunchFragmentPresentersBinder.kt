package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.LaunchPresenter

/**
 * Binds LaunchFragment's single presenter field. The name "presenter" must match the property.
 */
class `LaunchFragment$$PresentersBinder` : PresenterBinder<LaunchFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LaunchFragment>> {
        return mutableListOf(
            PresenterBinding()
        )
    }

    inner class PresenterBinding : PresenterField<LaunchFragment>(
        "presenter",
        null,
        LaunchPresenter::class.java
    ) {

        /**
         * Delegating lets the fragment's arguments reach the presenter before it is used.
         */
        override fun providePresenter(delegated: LaunchFragment) = delegated.providePresenter()

        override fun bind(target: LaunchFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with LaunchPresenter's class.
            target.presenter = presenter as LaunchPresenter
        }

    }

}
