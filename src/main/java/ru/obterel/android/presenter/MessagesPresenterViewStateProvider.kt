/*
 * Gives Moxy a new ChatViewState each time the chat presenter needs a view state.
 */
package ru.obterel.android.presenter

import app.mvp.view.ChatViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MessagesPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return ChatViewState()
    }
}
