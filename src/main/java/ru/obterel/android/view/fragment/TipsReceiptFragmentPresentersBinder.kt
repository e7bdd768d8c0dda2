/*
 * Gives the library the one presenter field of TipsReceiptFragment. providePresenter delegates to
 * the fragment so the injected presenter gets its tip id first, and bind writes the presenter back
 * into the fragment's presenter property.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.TipsReceiptPresenter

/**
 * Binds TipsReceiptFragment's presenter field; the presenter comes from the component, with the screen's arguments.
 */
class `TipsReceiptFragment$$PresentersBinder` : PresenterBinder<TipsReceiptFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TipsReceiptFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<TipsReceiptFragment>("presenter", null, TipsReceiptPresenter::class.java) {

        override fun providePresenter(delegated: TipsReceiptFragment) = delegated.providePresenter()

        override fun bind(target: TipsReceiptFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with TipsReceiptPresenter's class.
            target.presenter = presenter as TipsReceiptPresenter
        }
    }
}
