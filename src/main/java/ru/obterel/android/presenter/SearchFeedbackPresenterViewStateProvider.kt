/*
 * Supplies the view state for SearchFeedbackPresenter: each getViewState call returns a new
 * ImageDialogViewState.
 */
package ru.obterel.android.presenter

import app.mvp.view.ImageDialogViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchFeedbackPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return ImageDialogViewState()
    }
}
