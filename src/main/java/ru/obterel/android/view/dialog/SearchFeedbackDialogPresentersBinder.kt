/*
 * Gives Moxy SearchFeedbackDialog's single presenter field, tagged "presenter" with no presenter
 * id. The dialog's createPresenter makes the SearchFeedbackPresenter, and bind writes the instance
 * Moxy holds back into the dialog.
 */
package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.SearchFeedbackPresenter

class `SearchFeedbackDialog$$PresentersBinder` : PresenterBinder<SearchFeedbackDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SearchFeedbackDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SearchFeedbackDialog>("presenter", null, SearchFeedbackPresenter::class.java) {

        override fun providePresenter(delegated: SearchFeedbackDialog) = delegated.createPresenter()

        override fun bind(target: SearchFeedbackDialog, presenter: MvpPresenter<*>) {
            // The field is declared with SearchFeedbackPresenter's class, so the cast agrees with
            // what createPresenter supplies.
            target.presenter = presenter as SearchFeedbackPresenter
        }
    }
}
