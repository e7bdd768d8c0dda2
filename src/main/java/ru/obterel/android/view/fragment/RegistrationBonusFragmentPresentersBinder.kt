/*
 * Gives Moxy the single presenter field of RegistrationBonusFragment. getPresenterFields returns
 * one PresenterBinding. Its providePresenter asks the fragment for the instance, and its bind
 * writes the instance Moxy holds back into the fragment's presenter property.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.RegistrationBonusPresenter

/**
 * Binds RegistrationBonusFragment's presenter field; the presenter is the one its component injected.
 */
class `RegistrationBonusFragment$$PresentersBinder` : PresenterBinder<RegistrationBonusFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in RegistrationBonusFragment>> = mutableListOf(PresenterBinding())

    /**
     * The string "presenter" names the fragment property, and the class argument is the type that
     * bind casts to.
     */
    inner class PresenterBinding : PresenterField<RegistrationBonusFragment>("presenter", null, RegistrationBonusPresenter::class.java) {

        override fun providePresenter(delegated: RegistrationBonusFragment) = delegated.providePresenter()

        override fun bind(target: RegistrationBonusFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type reaching this field would throw ClassCastException
            // here.
            target.presenter = presenter as RegistrationBonusPresenter
        }
    }
}
