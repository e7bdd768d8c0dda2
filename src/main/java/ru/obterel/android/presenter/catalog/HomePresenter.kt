/*
 * Feeds the home header from two cart sources: a continuous stream from observeCart and the
 * one-shot getCart in refresh, both ending in showCart. For a pickup cart, showCart makes a
 * further restaurant lookup. Banners supply the promo pages and the unread count, and the score
 * stream chooses between showPayment and showDeliveryError. Subscriptions collect in one
 * CompositeDisposable, and onDestroy releases it together with the use cases started here.
 */
package ru.obterel.android.presenter.catalog

import app.analytics.AnalyticsReporter
import app.api.ShopApi
import app.content.BannersUseCase
import app.delivery.Banners
import app.delivery.Cart
import app.delivery.Department
import app.delivery.OrderType
import app.delivery.PromoPage
import app.delivery.ScoreOrderInfo
import app.domain.usecase.CartScoreStreamUseCase
import app.mvp.view.DeliveryView2
import app.network.error.ErrorLogger
import app.usecase2.CurrentUserUseCase
import app.usecase2.GetUserUseCase
import app.usecase2.UpdateStatusUseCase
import callback.Callback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.BasePresenter
import ru.obterel.android.presenter.observer
import usecase.GetRestaurantUseCase
import usecase2.GetCacheUseCase
import usecase3.CheckDeliveryAvailabilityUseCase
import usecase3.ExistUnreadMessagesUseCase

/**
 * The header of the home screen: how and where the cart is delivered, its total, the promo pages,
 * the promocodes, the unread-messages mark, the prompt to score the last order and the bubble that
 * tells the user is far from the delivery point.
 */
@InjectViewState
class HomePresenter(
    private val appCache: AppCache,
    private val getUserUseCase: GetUserUseCase,
    private val currentUserUseCase: CurrentUserUseCase,
    private val shopApi: ShopApi,
    private val getCacheUseCase: GetCacheUseCase,
    private val getRestaurantUseCase: GetRestaurantUseCase,
    private val bannersUseCase: BannersUseCase,
    private val checkDeliveryAvailabilityUseCase: CheckDeliveryAvailabilityUseCase,
    private val updateStatusUseCase: UpdateStatusUseCase,
    private val cartScoreStreamUseCase: CartScoreStreamUseCase,
    private val existUnreadMessagesUseCase: ExistUnreadMessagesUseCase,
    private val reporter: AnalyticsReporter
) : BasePresenter<DeliveryView2>() {
    /**
     * Holds the cart stream, the score stream and every getCart of refresh. Once disposed in
     * onDestroy, RxJava disposes anything added to it later at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept so onPromoPageClick can turn a position into page ids; it stays empty until the banners
     * load.
     */
    private var promoPages: List<PromoPage> = emptyList()

    /** The city and restaurant the screen was opened for, when given, become the current ones. */
    fun selectStore(cityId: Int?, storeId: Int?) {
        // A null argument leaves the cached value unchanged.
        cityId?.let { appCache.selectCity(it) }
        storeId?.let { appCache.departmentId = it }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Every cart the stream emits redraws the header, in addition to the read made by refresh.
        shopApi.observeCart(disposables.observer { cart -> showCart(cart) })
        cartScoreStreamUseCase.observe(disposables.observer { score: Pair<Boolean, ScoreOrderInfo?> ->
            val orderInfo = score.second?.orderInfo
            // Payment is shown only when the flag is true and orderInfo exists; (true, null) and
            // (false, info) both call showDeliveryError.
            if (score.first && orderInfo != null) viewState.showPayment(orderInfo) else viewState.showDeliveryError()
        })
        checkDeliveryAvailabilityUseCase.execute(object : Callback<Boolean> {
            override fun onSuccess(farAway: Boolean) {
                // A false result does nothing; an error is only logged.
                if (farAway) viewState.hideLoading()
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(e)
            }
        }, null)
        refresh()
    }

    /** Rereads the cart, the promo pages and the unread-messages mark; also the retry after an error. */
    fun refresh() {
        // The request runs on the io scheduler and results arrive on the main thread. Each call
        // adds a new subscription without cancelling the earlier ones, so two quick refreshes can
        // both reach showCart.
        disposables.add(shopApi.getCart()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cart -> showCart(cart) }, { e -> viewState.showError(e) }))
        bannersUseCase.execute(object : Callback<Banners> {
            override fun onSuccess(banners: Banners) {
                // A null list is stored as empty before it is shown, so later clicks index the
                // same list the view received.
                promoPages = banners.promoPages.orEmpty()
                viewState.showShops(promoPages)
                // A null count counts as 0, so only a positive count sets the flag.
                viewState.setFilterApplied((banners.unreadMessageCount ?: 0) > 0)
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(e)
                // A banner failure keeps the promo pages from the last success.
                viewState.showLoading(true)
            }
        }, null)
    }

    /** A tapped promo page opens the promo stories at that page. */
    fun onPromoPageClick(position: Int) {
        // The position passes through unchanged with the ids of all pages in order; for example,
        // pages with ids 7 and 3 and position 1 give (1, [7, 3]).
        viewState.showSelectedIndices(position, promoPages.map { it.id }.toIntArray())
    }

    /** The hint over the promocodes is shown once. */
    fun onPromocodeHintShown() {
        // showCart reads this flag, so the third argument of showDiscounts is false from the next
        // cart shown onward.
        appCache.setPromocodeHintShown(true)
    }

    private fun showCart(cart: Cart) {
        viewState.showAddressDetails(cart)
        viewState.showDiscounts(cart.compensations, cart.personalPromocodes, !appCache.wasPromocodeHintShown)
        val address = cart.address
        // Courier orders and carts without a sourceId use the cart's own address; a pickup cart
        // asks for the restaurant with that sourceId.
        if (cart.orderType == OrderType.DeliveryType.DELIVERY || cart.sourceId == null) {
            // A missing address gives empty texts and false, and a null limit becomes 0.
            viewState.showDeliveryType(cart.orderType.name, address?.streetLine.orEmpty(), address?.detailsText.orEmpty(), address != null, cart.limit ?: 0)
            return
        }
        getRestaurantUseCase.execute(object : Callback<Department> {
            override fun onSuccess(department: Department) {
                viewState.showDeliveryType(cart.orderType.name, department.addressString, department.name, true, cart.limit ?: 0)
            }

            override fun onError(e: Throwable) {
                // A failed restaurant lookup still shows the order type, with empty texts and
                // false instead of an error.
                viewState.showDeliveryType(cart.orderType.name, "", "", false, cart.limit ?: 0)
            }
        }, cart.sourceId)
    }

    /**
     * Disposes the streams and cancels the three use cases started here before the base class is
     * destroyed.
     */
    override fun onDestroy() {
        disposables.dispose()
        bannersUseCase.cancel()
        checkDeliveryAvailabilityUseCase.cancel()
        getRestaurantUseCase.cancel()
        super.onDestroy()
    }
}
