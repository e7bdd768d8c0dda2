/*
 * Tells Moxy how to fill EditProfileFlowFragment's one presenter property. The field named
 * "presenter" has no tag and is created by the fragment's own providePresenter. bind casts what
 * Moxy hands back to EditProfilePresenter before storing it.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.EditProfilePresenter

class `EditProfileFlowFragment$$PresentersBinder` : PresenterBinder<EditProfileFlowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in EditProfileFlowFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<EditProfileFlowFragment>("presenter", null, EditProfilePresenter::class.java) {

        override fun providePresenter(delegated: EditProfileFlowFragment) = delegated.providePresenter()

        override fun bind(target: EditProfileFlowFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EditProfilePresenter
        }
    }
}
