package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.SelectorOfComboMenuItemsPresenter

/**
 * Binds SelectorOfComboMenuItemsFragment's single presenter field. The name "presenter" must match the property.
 */
class `SelectorOfComboMenuItemsFragment$$PresentersBinder` : PresenterBinder<SelectorOfComboMenuItemsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SelectorOfComboMenuItemsFragment>> {
        return mutableListOf(
            PresenterBinding()
        )
    }

    inner class PresenterBinding : PresenterField<SelectorOfComboMenuItemsFragment>(
        "presenter",
        null,
        SelectorOfComboMenuItemsPresenter::class.java
    ) {

        /**
         * Delegating lets the screen's arguments reach the presenter before it is used.
         */
        override fun providePresenter(delegated: SelectorOfComboMenuItemsFragment) = delegated.providePresenter()

        override fun bind(target: SelectorOfComboMenuItemsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with SelectorOfComboMenuItemsPresenter's class.
            target.presenter = presenter as SelectorOfComboMenuItemsPresenter
        }

    }

}
