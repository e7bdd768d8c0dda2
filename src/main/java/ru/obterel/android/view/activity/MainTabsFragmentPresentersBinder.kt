/*
 * Moxy's presenter binder for MainTabsFragment: one binding keyed "presenter" takes its instance
 * from the fragment's providePresenter, which returns the injected field, and bind casts it to
 * ProfilePresenter and assigns it back.
 */
package ru.obterel.android.view.activity

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.ProfilePresenter

class `MainTabsFragment$$PresentersBinder` : PresenterBinder<MainTabsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in MainTabsFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<MainTabsFragment>("presenter", null, ProfilePresenter::class.java) {

        override fun providePresenter(delegated: MainTabsFragment) = delegated.providePresenter()

        override fun bind(target: MainTabsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProfilePresenter
        }
    }
}
