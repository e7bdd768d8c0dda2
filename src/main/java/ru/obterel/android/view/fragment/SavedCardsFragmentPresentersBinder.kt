/*
 * Lets Moxy fill SavedCardsFragment's presenter property: the fragment's own providePresenter
 * supplies the instance, and bind then stores it on the fragment.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.SavedCardsPresenter

class `SavedCardsFragment$$PresentersBinder` : PresenterBinder<SavedCardsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SavedCardsFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SavedCardsFragment>("presenter", null, SavedCardsPresenter::class.java) {

        override fun providePresenter(delegated: SavedCardsFragment) = delegated.providePresenter()

        override fun bind(target: SavedCardsFragment, presenter: MvpPresenter<*>) {
            // The cast matches because the presenter handed in here is of the class that this
            // field names.
            target.presenter = presenter as SavedCardsPresenter
        }
    }
}
