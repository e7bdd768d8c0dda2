/*
 * Supplies Moxy with the view state for BannersPagerPresenter, building a new PageListViewState on
 * each call.
 */
package ru.obterel.android.presenter.banners

import app.mvp.view.PageListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BannersPagerPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return PageListViewState()
    }
}
