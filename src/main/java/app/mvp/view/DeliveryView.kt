/*
 * Delivery screen commands over BannerModel lists. The options, close, enabled flag and level are
 * kept as latest values and replayed. The loader, empty, list and rule commands run once when a
 * view is attached.
 */
package app.mvp.view

import app.banner.BannerModel
import app.banner.ViewState
import app.base.OverlayView
import app.base.BaseView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DeliveryView : MvpView, OverlayView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDeliveryOptions(start: Int, list: List<BannerModel>)

    /**
     * Because this uses AddToEndSingle, close is replayed on reattach, so a view recreated after
     * this call receives close again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun close()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDeliveryEnabled(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeliveryLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeliveryEmpty()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeliveryList(list: List<BannerModel>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeliveryRule(bonus: BannerModel)

    /**
     * Each replay passes the last model, price and load state together, and a new call replaces
     * all three.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDeliveryLevel(amount: BannerModel, changedPrice: Int, loadState: ViewState.LoadState)
}
