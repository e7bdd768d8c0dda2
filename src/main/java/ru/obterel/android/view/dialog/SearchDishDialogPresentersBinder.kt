/*
 * Gives Moxy the one presenter field of SearchDishDialog, tagged "presenter". A new
 * SearchPresenter comes from the dialog's providePresenter, and bind stores the instance Moxy
 * holds in the dialog's presenter property.
 */
package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.SearchPresenter

class `SearchDishDialog$$PresentersBinder` : PresenterBinder<SearchDishDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SearchDishDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SearchDishDialog>("presenter", null, SearchPresenter::class.java) {

        override fun providePresenter(delegated: SearchDishDialog) = delegated.providePresenter()

        override fun bind(target: SearchDishDialog, presenter: MvpPresenter<*>) {
            // The field is declared with SearchPresenter's class, so this cast matches what
            // providePresenter returns.
            target.presenter = presenter as SearchPresenter
        }
    }
}
