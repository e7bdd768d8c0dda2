/*
 * Hands Moxy RatingOrderRedesignFragment's one presenter field, "presenter": PresenterBinding
 * obtains the instance from the fragment, and bind stores it with a cast.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.RatingOrderRedesignPresenter

/**
 * Binds RatingOrderRedesignFragment's presenter field; the presenter comes from the component, with the screen's arguments.
 */
class `RatingOrderRedesignFragment$$PresentersBinder` : PresenterBinder<RatingOrderRedesignFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in RatingOrderRedesignFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<RatingOrderRedesignFragment>("presenter", null, RatingOrderRedesignPresenter::class.java) {

        // The fragment's providePresenter calls requireArguments, which throws if the dialog was
        // built without arguments.
        override fun providePresenter(delegated: RatingOrderRedesignFragment) = delegated.providePresenter()

        override fun bind(target: RatingOrderRedesignFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RatingOrderRedesignPresenter
        }
    }
}
