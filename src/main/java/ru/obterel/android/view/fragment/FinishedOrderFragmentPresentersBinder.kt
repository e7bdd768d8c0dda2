/*
 * Moxy reads this binder's list to learn that FinishedOrderFragment has one presenter, stored in
 * the property named "presenter" with no tag.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.FinishedOrderPresenter

/**
 * Binds FinishedOrderFragment's presenter field; the presenter comes from the component, with the screen's arguments.
 */
class `FinishedOrderFragment$$PresentersBinder` : PresenterBinder<FinishedOrderFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FinishedOrderFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<FinishedOrderFragment>("presenter", null, FinishedOrderPresenter::class.java) {

        // Going through the fragment means the presenter has its order id before anything uses it.
        override fun providePresenter(delegated: FinishedOrderFragment) = delegated.providePresenter()

        override fun bind(target: FinishedOrderFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FinishedOrderPresenter
        }
    }
}
