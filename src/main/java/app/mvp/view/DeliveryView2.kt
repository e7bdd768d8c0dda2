/*
 * Moxy view contract for a delivery screen: delivery type, discounts, shops, filters, sort, a
 * price range and product counts, with more loading methods inherited from LoadingView. The
 * persistent parts use AddToEndSingle and are replayed on reattach. Selection indices, loading
 * toggles, payment, errors and the range are one-shot.
 */
package app.mvp.view

import app.base.BaseView
import app.base.LoadingView
import app.base.OverlayView
import app.catalog.CatalogItemModel
import app.catalog.CategoryModel
import app.delivery.OrderNotification
import app.delivery.Cart
import app.delivery.CartItem
import app.delivery.Compensation
import app.delivery.Discount
import app.delivery.OrderInfo
import app.delivery.PromoPage
import util.Pair2
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DeliveryView2 : MvpView, OverlayView, BaseView, LoadingView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectedIndices(index: Int, items: IntArray)

    /**
     * setLoading and hideLoading are both one-shot, so the queue does not restore the last loading
     * state to a reattached view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLoading(loading: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPayment(orderId: OrderInfo)

    /**
     * Callers may leave out paymentStatus (false) and selectedItemIndex (0). Implementations
     * inherit these defaults and cannot declare their own.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDeliveryType(
        price: String,
        dateTime: String,
        deliveryAddress: String,
        paymentStatus: Boolean = false,
        selectedItemIndex: Int = 0
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDiscounts(
        cards: List<Compensation>,
        promos: List<Discount>,
        deliveryAvailable: Boolean
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShops(shops: List<PromoPage>)

    /**
     * This method and showFilters both take lists of category-to-items pairs, but they are
     * separate commands, so each replays only its own last call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFilterResults(pairs: List<Pair2<CategoryModel, List<CatalogItemModel>>>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeliveryError()

    /**
     * The error flag comes in the same call as the options, so one replay restores both together.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFilters(routeOptions: List<Pair2<CategoryModel, List<CatalogItemModel>>>, error: Boolean)

    /**
     * Both values may be null, and because the call is one-shot the range is not restored on
     * reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRange(cutoff: Int?, median: Int?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFilterApplied(filterApplied: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSort(sort: OrderNotification)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProductCount(current: Int, minimum: Int, productId: CartItem)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddressDetails(arrival: Cart)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNoShops()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPriceRange(maxPrice: Int, minPrice: Int)
}
