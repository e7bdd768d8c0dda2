/*
 * Drives the cart screen: it renders the cart's lines, gifts, promo events, add-on groups and
 * total, and sends each edit through a use case. Every edit shows the overlay and passes a
 * callback from cartCallback, whose success re-renders the returned cart. Carts published through
 * cartRepository.observeCart are rendered as well, and the last cart rendered is kept in the cart
 * field. Recommendations load only after a successful load and are computed from that field.
 * submit chooses between asking about add-on groups with nothing chosen and going on to the
 * checkout.
 */
package ru.obterel.android.presenter

import app.analytics.AnalyticsReporter
import app.api.ShopApi
import app.catalog.CatalogItemModel
import app.catalog.GiftItem
import app.checkout.model.ModifierToCart
import app.delivery.Cart
import app.delivery.CategoryWithItems
import app.mapping2.ProductMapper
import app.mapping2.PromoMapper
import app.mvp.view.BasketView
import app.network.error.ErrorLogger
import app.usecase2.GetAddressUseCase
import app.usecase2.GetCardUseCase
import callback.Callback
import domain.usecase.GetCartShippingUseCase
import io.reactivex.observers.DisposableObserver
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache
import usecase2.AddItemUseCase
import usecase2.BooleanParamUseCase
import usecase2.CommentsUseCase
import usecase2.FlagsUseCase
import usecase2.GetCartUseCase
import usecase2.MapParamsUseCase
import usecase2.StringParamUseCase
import usecase2.UpdateItemsUseCase

/**
 * The cart: its lines, gifts, promo events, add-ons and total, kept in step with every cart the
 * repository publishes.
 */
@InjectViewState
class CartDeliveryPresenter(
    private val appCache: AppCache,
    private val cartRepository: ShopApi,
    private val flagsUseCase: FlagsUseCase,
    private val promoMapper: PromoMapper,
    private val getCartShippingUseCase: GetCartShippingUseCase,
    private val reporter: AnalyticsReporter,
    private val addItemUseCase: AddItemUseCase,
    private val mapParamsUseCase: MapParamsUseCase,
    private val applyPromoCodeUseCase: StringParamUseCase,
    private val loadCartUseCase: BooleanParamUseCase,
    private val commentsUseCase: CommentsUseCase,
    private val updateItemsUseCase: UpdateItemsUseCase,
    private val productMapper: ProductMapper,
    private val activatePromoEventUseCase: GetAddressUseCase,
    private val removePromoEventUseCase: GetCardUseCase,
    private val getCartUseCase: GetCartUseCase
) : BasePresenter<BasketView>() {
    /**
     * The last rendered cart, null until the first render. While it is null, the actions that read
     * it either do nothing or send an empty list.
     */
    private var cart: Cart? = null
    /**
     * The recommendations on show; their cart counts are refreshed on each render.
     */
    private var recommended: List<CatalogItemModel> = emptyList()
    private val cartObserver = object : DisposableObserver<Cart>() {
        override fun onNext(cart: Cart) = render(cart)
        // Errors from the cart stream are only logged, and the screen keeps its last cart.
        override fun onError(e: Throwable) = ErrorLogger.log(e)
        override fun onComplete() = Unit
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        cartRepository.observeCart(cartObserver)
        // Observing starts before the first load, and the load's own callback also renders and
        // then triggers the recommendations.
        loadCart()
    }

    /** Loads the cart from the server; retried from the empty message. */
    fun loadCart() {
        viewState.showOverlay(true)
        loadCartUseCase.execute(cartCallback { loadRecommended() }, BooleanParamUseCase.BooleanParams(null))
    }

    /** A success renders the cart (and runs [then]); any failure hides the overlay and shows the error. */
    private fun cartCallback(then: (Cart) -> Unit = {}) = object : Callback<Cart> {
        override fun onSuccess(cart: Cart) {
            viewState.showOverlay(false)
            render(cart)
            then(cart)
        }

        override fun onError(e: Throwable) {
            viewState.showOverlay(false)
            viewState.showError(e)
        }
    }

    private fun render(cart: Cart) {
        this.cart = cart
        // Collects the gifts from all promo events, skipping events without gifts and gifts with a
        // zero count.
        val gifts = cart.promoEvents.flatMap { event -> event.gifts?.products.orEmpty().filter { it.count > 0 } }
        // Cart lines come first, then gifts, and only the final gift is flagged: with three gifts,
        // only index 2 gets true.
        val items: List<Any> = cart.items + gifts.mapIndexed { i, gift -> GiftItem(gift.name, gift.photo, gift.count, i == gifts.lastIndex) }
        // Receives true exactly when the cart has no lines.
        viewState.setHasNext(cart.items.isEmpty())
        viewState.showPage(items, null)
        viewState.showRatings(promoMapper.mapPromos(cart.promoEvents))
        viewState.showCategories(cart.products.orEmpty())
        viewState.showAddress(cart)
        viewState.showDiscount(cart.totalAmount)
        // Each recommendation gets only the cart lines that have its own id.
        recommended.forEach { it.updateCart(cart.items.filter { item -> item.id == it.id }) }
    }

    /** Products the cart's products recommend, that are not in the cart yet. */
    private fun loadRecommended() {
        getCartShippingUseCase.execute(object : Callback<List<CategoryWithItems>> {
            override fun onSuccess(catalog: List<CategoryWithItems>) {
                // With no cart there is nothing to compare against, so the result is dropped.
                val current = cart ?: return
                val products = productMapper.mapProducts(catalog.flatMap { it.items }, current)
                val inCart = current.items.map { it.id }.toSet()
                // Collects the ids recommended by products already in the cart: if the cart holds
                // A and A.productIds is [B, A], then ids is {B, A}.
                val ids = products.filter { it.id in inCart }.flatMap { it.productIds }.toSet()
                // Products already in the cart are dropped, so in that example only B remains.
                recommended = products.filter { it.id in ids && it.id !in inCart }
                viewState.showShipments(recommended)
            }

            override fun onError(e: Throwable) = ErrorLogger.log(e)
        }, null)
    }

    fun increase(id: Int, modifiers: List<ModifierToCart>) = changeCount(id, modifiers, 1)

    fun decrease(id: Int, modifiers: List<ModifierToCart>) = changeCount(id, modifiers, -1)

    /** One count step of the line with these modifiers, up or down; at zero the server drops the line. */
    private fun changeCount(id: Int, modifiers: List<ModifierToCart>, sign: Int) {
        // A product can have several lines that differ by modifiers; only the line matching these
        // modifiers changes, and with no match nothing is sent.
        val line = cart?.items?.firstOrNull { it.id == id && it.matchesModifiers(modifiers) } ?: return
        viewState.showOverlay(true)
        // The step is the line's countStep signed by direction, so a countStep of 2 with decrease
        // sends -2, together with the line's offer.
        addItemUseCase.execute(cartCallback(), AddItemUseCase.Params(id, sign * line.countStep, line.offerId, modifiers, null))
    }

    /** Removes every line of the product. */
    fun remove(id: Int) {
        // With no cart loaded, an empty list is still sent.
        val lines = cart?.items?.filter { it.id == id }.orEmpty()
        viewState.showOverlay(true)
        updateItemsUseCase.execute(cartCallback(), UpdateItemsUseCase.ItemsParams(lines, true))
    }

    fun addRecommended(product: CatalogItemModel) {
        viewState.showOverlay(true)
        addItemUseCase.execute(cartCallback {
            reporter.reportAddToCart(product.id, product.title, product.price, product.countStep, "", "Корзина")
            // Runs only after a successful add has been rendered, so the analytics and the page
            // update follow a confirmed cart.
            viewState.setPage(product.id)
        }, AddItemUseCase.Params(product.id, product.countStep, null, emptyList(), null))
    }

    fun askClearCart() = viewState.showRefreshHint()

    fun clearCart() {
        val lines = cart?.items.orEmpty()
        viewState.showOverlay(true)
        updateItemsUseCase.execute(cartCallback { reporter.reportCartCleared() }, UpdateItemsUseCase.ItemsParams(lines, true))
    }

    /** A refused code marks the input; an accepted one clears the mark and says so. */
    fun applyPromoCode(code: String) {
        viewState.showOverlay(true)
        // Unlike cartCallback, this callback also calls setRefreshing, with false on success and
        // true on failure.
        applyPromoCodeUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                viewState.showOverlay(false)
                viewState.setRefreshing(false)
                viewState.showRetryButton()
                render(cart)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.setRefreshing(true)
                viewState.showError(e)
            }
        }, code)
    }

    fun openPromoEvent(id: Int) {
        // Unknown ids are ignored, and single() throws unless the mapper returns exactly one model
        // for the one event.
        cart?.promoEvents?.firstOrNull { it.id == id }?.let { viewState.showRatingInfo(promoMapper.mapPromos(listOf(it)).single()) }
    }

    fun activatePromoEvent(id: Int) {
        viewState.showOverlay(true)
        activatePromoEventUseCase.execute(cartCallback(), id)
    }

    fun removePromoEvent(id: Int) {
        viewState.showOverlay(true)
        removePromoEventUseCase.execute(cartCallback(), id)
    }

    /**
     * Goes on to the checkout; add-on groups with nothing chosen are confirmed first, unless the
     * user already did.
     */
    fun submit(additionalConfirmed: Boolean) {
        val current = cart ?: return
        // A group counts as unchosen when every product count is 0, which includes a group with no
        // products.
        val unchosen = current.products.orEmpty().filter { group -> group.products.all { it.count == 0 } }
        // Example: with one all-zero group and additionalConfirmed false, that group is shown for
        // confirmation and nothing is reported.
        if (!additionalConfirmed && unchosen.isNotEmpty()) {
            viewState.updateCategories(unchosen)
        } else {
            reporter.reportCartSize(current.items.size, current.totalAmount)
            viewState.hideFilters()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the cart stream subscription so that no cart is rendered after destruction.
        cartObserver.dispose()
    }
}
