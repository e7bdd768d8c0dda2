/*
 * Moxy view contract for a menu screen. Banners are kept and replayed on reattach, while the empty
 * state is a one-shot call that is not restored later.
 */
package app.mvp.view

import app.base.BaseView
import app.model.ProductAdapterEntity
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MenuView : MvpView, BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmpty()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBanners(banners: List<ProductAdapterEntity>)
}
