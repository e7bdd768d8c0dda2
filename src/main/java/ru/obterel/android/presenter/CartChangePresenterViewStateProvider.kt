/*
 * Supplies Moxy with a new ChangeViewState for CartChangePresenter on each getViewState call.
 */
package ru.obterel.android.presenter

import app.mvp.view.ChangeViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CartChangePresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return ChangeViewState()
    }
}
