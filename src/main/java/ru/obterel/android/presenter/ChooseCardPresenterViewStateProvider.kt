/*
 * Hands Moxy a new PaymentViewState as the view state of ChooseCardPresenter on every call.
 */
package ru.obterel.android.presenter

import app.mvp.view.PaymentViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChooseCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return PaymentViewState()
    }
}
