/*
 * Supplies Moxy with the view state for BannerNewPresenter, building a new BannerViewState on each
 * call.
 */
package ru.obterel.android.presenter.banners

import app.mvp.view.BannerViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BannerNewPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return BannerViewState()
    }
}
