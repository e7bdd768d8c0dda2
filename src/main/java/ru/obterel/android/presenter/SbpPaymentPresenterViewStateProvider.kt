/*
 * Supplies Moxy with the view state for SbpPaymentPresenter, building a new PaymentViewState3 on
 * each call.
 */
package ru.obterel.android.presenter

import app.mvp.view.PaymentViewState3
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SbpPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return PaymentViewState3()
    }
}
