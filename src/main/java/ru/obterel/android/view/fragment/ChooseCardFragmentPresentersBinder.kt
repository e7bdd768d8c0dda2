/*
 * Lets Moxy build and attach ChooseCardFragment's presenter. The one PresenterField gets its
 * instance from the fragment's providePresenter, whichever component injected it, and bind writes
 * the presenter Moxy keeps back into the fragment, cast to ChooseCardPresenter.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.ChooseCardPresenter

/**
 * Binds ChooseCardFragment's single presenter field, named "presenter" like the property.
 */
class `ChooseCardFragment$$PresentersBinder` : PresenterBinder<ChooseCardFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ChooseCardFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<ChooseCardFragment>("presenter", null, ChooseCardPresenter::class.java) {

        override fun providePresenter(delegated: ChooseCardFragment) = delegated.providePresenter()

        override fun bind(target: ChooseCardFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChooseCardPresenter
        }
    }
}
