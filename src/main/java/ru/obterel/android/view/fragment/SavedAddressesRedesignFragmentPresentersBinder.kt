/*
 * Gives Moxy the single presenter field of SavedAddressesRedesignFragment. providePresenter
 * delegates to the fragment, which returns its injected SavedAddressesPresenter, and bind stores
 * what Moxy hands back in the fragment's presenter property.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.SavedAddressesPresenter

class `SavedAddressesRedesignFragment$$PresentersBinder` : PresenterBinder<SavedAddressesRedesignFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SavedAddressesRedesignFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SavedAddressesRedesignFragment>("presenter", null, SavedAddressesPresenter::class.java) {

        override fun providePresenter(delegated: SavedAddressesRedesignFragment) = delegated.providePresenter()

        override fun bind(target: SavedAddressesRedesignFragment, presenter: MvpPresenter<*>) {
            // Any presenter of another type would fail this cast with ClassCastException.
            target.presenter = presenter as SavedAddressesPresenter
        }
    }
}
