/*
 * Gives Moxy a new FinalInformationViewState for CancelOrderDialogPresenter each time getViewState
 * is called.
 */
package ru.obterel.android.presenter

import app.mvp.view.FinalInformationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CancelOrderDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return FinalInformationViewState()
    }
}
