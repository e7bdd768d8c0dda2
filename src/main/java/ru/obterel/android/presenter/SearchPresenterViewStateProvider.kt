/*
 * Supplies Moxy with the view state for SearchPresenter, building a new SearchViewState on each
 * call.
 */
package ru.obterel.android.presenter

import app.mvp.view.SearchViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return SearchViewState()
    }
}
