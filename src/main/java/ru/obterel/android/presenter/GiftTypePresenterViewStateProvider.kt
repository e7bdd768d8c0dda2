/*
 * Moxy gets GiftTypePresenter's view state from getViewState; each call returns a new
 * GiftsViewState, replaying commands to views.
 */
package ru.obterel.android.presenter

import app.mvp.view.GiftsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GiftTypePresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return GiftsViewState()
    }
}
