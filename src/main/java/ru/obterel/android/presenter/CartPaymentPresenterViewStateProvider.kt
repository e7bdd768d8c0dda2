/*
 * Hands Moxy a new PaymentViewState4 as the view state for CartPaymentPresenter on each
 * getViewState call.
 */
package ru.obterel.android.presenter

import app.mvp.view.PaymentViewState4
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CartPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return PaymentViewState4()
    }
}
