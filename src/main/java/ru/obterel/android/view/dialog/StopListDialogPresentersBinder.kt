/*
 * Connects StopListDialog's presenter field to the presenter library: it declares one field named
 * presenter, obtains the instance from the dialog's providePresenter and assigns it back with a
 * cast.
 */
package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.StopListPresenter

class `StopListDialog$$PresentersBinder` : PresenterBinder<StopListDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in StopListDialog>> {
        return mutableListOf(
            PresenterBinding()
        )
    }

    inner class PresenterBinding : PresenterField<StopListDialog>(
        "presenter",
        null,
        StopListPresenter::class.java
    ) {

        override fun providePresenter(delegated: StopListDialog) = delegated.providePresenter()

        override fun bind(target: StopListDialog, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares StopListPresenter as its class.
            target.presenter = presenter as StopListPresenter
        }

    }

}
