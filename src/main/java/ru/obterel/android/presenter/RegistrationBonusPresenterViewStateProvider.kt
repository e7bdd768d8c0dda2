/*
 * Gives Moxy a new ProfileFormViewState each time the registration bonus presenter needs a view
 * state.
 */
package ru.obterel.android.presenter

import app.mvp.view.ProfileFormViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RegistrationBonusPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return ProfileFormViewState()
    }
}
