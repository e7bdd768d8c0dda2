/*
 * Gives the library the one presenter field of TipsFragment. providePresenter delegates to the
 * fragment so the injected presenter is set up with its arguments, and bind stores the presenter
 * back into the field.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.TipsPresenter

/**
 * Binds TipsFragment's presenter field; the presenter comes from the component, with the screen's arguments.
 */
class `TipsFragment$$PresentersBinder` : PresenterBinder<TipsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TipsFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<TipsFragment>("presenter", null, TipsPresenter::class.java) {

        override fun providePresenter(delegated: TipsFragment) = delegated.providePresenter()

        override fun bind(target: TipsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with TipsPresenter's class.
            target.presenter = presenter as TipsPresenter
        }
    }
}
