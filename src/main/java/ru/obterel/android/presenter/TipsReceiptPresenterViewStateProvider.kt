/*
 * Supplies Moxy with the view state for TipsReceiptPresenter, building a new ReceiptViewState on
 * each call.
 */
package ru.obterel.android.presenter

import app.mvp.view.ReceiptViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TipsReceiptPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return ReceiptViewState()
    }
}
