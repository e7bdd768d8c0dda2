/*
 * Gives Moxy a new MainViewState each time the profile drawer presenter needs a view state.
 */
package ru.obterel.android.presenter

import app.mvp.view.MainViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return MainViewState()
    }
}
