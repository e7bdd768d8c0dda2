/*
 * Lists one field for Moxy, tagged "presenter" with no presenter id. BonusDetailsFragment
 * therefore gets a single BonusDetailsPresenter, which bind writes back into its presenter
 * property.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.BonusDetailsPresenter

/**
 * Binds BonusDetailsFragment's presenter field; the presenter is the one its component injected.
 */
class `BonusDetailsFragment$$PresentersBinder` : PresenterBinder<BonusDetailsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BonusDetailsFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<BonusDetailsFragment>("presenter", null, BonusDetailsPresenter::class.java) {

        // The fragment returns its lateinit presenter, so that presenter must be injected before
        // Moxy asks for it.
        override fun providePresenter(delegated: BonusDetailsFragment) = delegated.providePresenter()

        override fun bind(target: BonusDetailsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BonusDetailsPresenter
        }
    }
}
