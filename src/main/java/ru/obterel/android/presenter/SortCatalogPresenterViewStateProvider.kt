/*
 * Supplies Moxy with the view state for SortCatalogPresenter, building a new SortViewState on each
 * call.
 */
package ru.obterel.android.presenter

import app.mvp.view.SortViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SortCatalogPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return SortViewState()
    }
}
