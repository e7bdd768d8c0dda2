/*
 * One replayable command hands a store page to a view that also inherits overlay and loading
 * commands.
 */
package app.mvp.view

import app.base.LoadingView
import app.base.OverlayView
import app.delivery.InfoPage
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BannerView : MvpView, OverlayView, LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStore(storeInfo: InfoPage)
}
