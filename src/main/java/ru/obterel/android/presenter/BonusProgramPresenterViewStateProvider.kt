/*
 * Supplies Moxy with a new BonusInfoViewState for BonusProgramPresenter each time getViewState is
 * called.
 */
package ru.obterel.android.presenter

import app.mvp.view.BonusInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusProgramPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return BonusInfoViewState()
    }
}
