/*
 * Supplies Moxy with a new BonusViewState for BonusDetailsPresenter on every getViewState call.
 */
package ru.obterel.android.presenter

import app.mvp.view.BonusViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return BonusViewState()
    }
}
