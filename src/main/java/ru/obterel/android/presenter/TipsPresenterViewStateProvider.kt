/*
 * Supplies Moxy with the view state for TipsPresenter, building a new PaymentViewState2 on each
 * call.
 */
package ru.obterel.android.presenter

import app.mvp.view.PaymentViewState2
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TipsPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return PaymentViewState2()
    }
}
