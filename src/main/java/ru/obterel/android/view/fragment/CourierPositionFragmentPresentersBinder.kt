/*
 * Lets Moxy build and attach CourierPositionFragment's presenter. Its PresenterField calls the
 * fragment's providePresenter, which also passes the order number from the arguments to the
 * presenter, so the arguments must be set first. bind stores the presenter Moxy keeps back into
 * the fragment, cast to CourierPositionPresenter.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CourierPositionPresenter

/**
 * Binds CourierPositionFragment's presenter field; the presenter comes from the component, with the screen's arguments.
 */
class `CourierPositionFragment$$PresentersBinder` : PresenterBinder<CourierPositionFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CourierPositionFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<CourierPositionFragment>("presenter", null, CourierPositionPresenter::class.java) {

        override fun providePresenter(delegated: CourierPositionFragment) = delegated.providePresenter()

        override fun bind(target: CourierPositionFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CourierPositionPresenter
        }
    }
}
