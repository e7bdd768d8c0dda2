/*
 * Declares to Moxy that SortCatalogDialog has one presenter, tagged "presenter". Creation is
 * delegated to the dialog's createPresenter, and bind assigns the held SortCatalogPresenter to the
 * dialog's presenter property.
 */
package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.SortCatalogPresenter

class `SortCatalogDialog$$PresentersBinder` : PresenterBinder<SortCatalogDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SortCatalogDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SortCatalogDialog>("presenter", null, SortCatalogPresenter::class.java) {

        override fun providePresenter(delegated: SortCatalogDialog) = delegated.createPresenter()

        override fun bind(target: SortCatalogDialog, presenter: MvpPresenter<*>) {
            // The cast relies on the field being declared with SortCatalogPresenter's class.
            target.presenter = presenter as SortCatalogPresenter
        }
    }
}
