/*
 * Moxy view contract for a paged product list with categories, banners, ratings, a discount and an
 * address. Methods marked AddToEndSingle keep only their latest call and replay it when a view
 * reattaches, so a recreated screen is rebuilt from that state. Methods marked OneExecution are
 * one-shot events: each is delivered once, and held until a view attaches if none is attached.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.catalog.CatalogItemModel
import app.catalog.PromoEvent
import app.delivery.AdditionalProducts
import app.delivery.Cart
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BasketView : MvpView, OverlayView, BaseView {
    /**
     * products is typed List<Any>, so the view must handle each element type itself; category may
     * be null.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPage(products: List<Any>, category: Int?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHasNext(flag: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShipments(banners: List<CatalogItemModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRefreshing(flag: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRefreshHint()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideFilters()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDiscount(discount: Float)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRetryButton()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCategories(categories: List<AdditionalProducts>)

    /**
     * This takes the same list type as showCategories but is one-shot, so a reattached view is
     * restored from the last showCategories call and not from any later update.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateCategories(categories: List<AdditionalProducts>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddress(address: Cart)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPage(category: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRatings(ratings: List<PromoEvent>)

    /**
     * A single PromoEvent is shown once, apart from the persistent list set by showRatings.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRatingInfo(ratings: PromoEvent)
}
