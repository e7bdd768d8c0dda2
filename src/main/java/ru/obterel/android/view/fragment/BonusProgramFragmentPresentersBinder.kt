/*
 * Tells Moxy that BonusProgramFragment has one presenter, tagged "presenter" with no presenter id.
 * Creation is delegated to the fragment, and bind puts the held BonusProgramPresenter into its
 * presenter property.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.BonusProgramPresenter

/**
 * Binds BonusProgramFragment's presenter field; the presenter is the one its component injected.
 */
class `BonusProgramFragment$$PresentersBinder` : PresenterBinder<BonusProgramFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BonusProgramFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<BonusProgramFragment>("presenter", null, BonusProgramPresenter::class.java) {

        // providePresenter hands back the lateinit field, so injection in onCreate must already
        // have filled it.
        override fun providePresenter(delegated: BonusProgramFragment) = delegated.providePresenter()

        override fun bind(target: BonusProgramFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BonusProgramPresenter
        }
    }
}
