package ru.obterel.android.presenter

import app.adapters.CardItem
import app.analytics.AnalyticsReporter
import app.catalog.CatalogItemModel
import app.catalog.CategoryModel
import app.delivery.Cart
import app.delivery.CatalogSort
import app.delivery.CategoryWithItems
import app.delivery.OrderType
import app.mapping2.ProductMapper
import app.mvp.view.DeliveryView2
import app.network.error.ErrorLogger
import app.ui.sortProducts
import callback.Callback
import domain.usecase.GetCartShippingUseCase
import domain.usecase.ObserveCartItemsUseCase
import domain.usecase.ObserveDataUseCase
import io.reactivex.disposables.CompositeDisposable
import moxy.InjectViewState
import usecase2.AddItemUseCase
import usecase2.GetCacheUseCase
import usecase2.GetCartUseCase
import usecase2.UpdateItemsUseCase

/**
 * The catalog part of the home screen: the categories with their products, sorted by the saved
 * sort, each product with its quantity in the cart, and the counters that add and remove them.
 */
@InjectViewState
class CatalogPresenter(
    private val reporter: AnalyticsReporter,
    private val getCartUseCase: GetCartUseCase,
    private val getCatalogUseCase: GetCartShippingUseCase,
    private val productMapper: ProductMapper,
    private val addItemUseCase: AddItemUseCase,
    private val updateItemsUseCase: UpdateItemsUseCase,
    private val observeSortUseCase: ObserveDataUseCase,
    private val observeCatalogUseCase: ObserveCartItemsUseCase,
    private val getCacheUseCase: GetCacheUseCase
) : BasePresenter<DeliveryView2>() {
    private val disposables = CompositeDisposable()
    private var catalog: List<CategoryWithItems>? = null
    private var sort: CatalogSort? = null
    private var shown = false
    private var scrollCategoryId: Int? = null
    private var scrollProductId: Int? = null
    private var cartMenu: Pair<OrderType.DeliveryType, String>? = null

    /** A push or link that opens a category or a product scrolls there once the catalog shows. */
    fun setInitialScroll(categoryId: Int?, productId: Int?) {
        scrollCategoryId = categoryId
        scrollProductId = productId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeSortUseCase.execute(disposables.observer { sort ->
            this.sort = sort
            reload()
        })
        observeCatalogUseCase.execute(disposables.observer { categories ->
            catalog = categories
            reload()
        })
        load()
    }

    /** Loads the catalog of the cart's delivery type and restaurant; also the retry after an error. */
    fun load() {
        viewState.showLoading(false)
        viewState.setLoading(true)
        getCatalogUseCase.execute(object : Callback<List<CategoryWithItems>> {
            override fun onSuccess(categories: List<CategoryWithItems>) {
                catalog = categories
                reload()
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(e)
                viewState.setLoading(false)
                viewState.showLoading(true)
            }
        }, null)
    }

    /**
     * Counts follow the cart whenever it changes elsewhere (product card, cart screen); a cart
     * moved to another delivery type or restaurant loads that one's catalog.
     */
    fun onCartChanged(cart: Cart) {
        val menu = cart.orderType to cart.departmentKey
        val moved = cartMenu != null && cartMenu != menu
        cartMenu = menu
        if (moved) load() else render(cart)
    }

    /**
     * Adds or removes one step of a product without modifiers; the screen opens the product card
     * for the rest.
     */
    fun onCardEvent(item: CardItem, sourceScreenName: String) {
        val model = item.model
        val step = when (item.action) {
            CardItem.CardAction.ADD -> model.countStep
            CardItem.CardAction.REMOVE -> -model.countStep
            CardItem.CardAction.SHOW_CARD -> return
        }
        addItemUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                if (step > 0) {
                    val category = catalog?.firstOrNull { it.id == model.categoryId }?.title.orEmpty()
                    reporter.reportAddToCart(model.id, model.title, model.price, step, category, sourceScreenName)
                }
                // A product left in the cart gets its line; one no longer there is cleared.
                val line = cart.items.firstOrNull { it.id == model.id }
                if (line != null) viewState.showProductCount(model.categoryId, model.id, line) else viewState.showPriceRange(model.id, model.categoryId)
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, AddItemUseCase.Params(model.id, step, null, emptyList(), null))
    }

    private fun reload() {
        if (catalog == null || sort == null) return
        getCartUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                render(cart)
            }

            override fun onError(e: Throwable) {
                render(null)
            }
        }, null)
    }

    private fun render(cart: Cart?) {
        val categories = catalog ?: return
        val sections = categories.map { category -> section(category, cart) }.filter { it.second.isNotEmpty() }
        viewState.setLoading(false)
        if (sections.isEmpty()) {
            viewState.showNoShops()
        } else if (!shown) {
            shown = true
            viewState.showFilters(sections, true)
            if (scrollCategoryId != null || scrollProductId != null) {
                viewState.showRange(scrollCategoryId, scrollProductId)
            }
        } else {
            viewState.showFilterResults(sections)
        }
    }

    private fun section(category: CategoryWithItems, cart: Cart?): Pair<CategoryModel, List<CatalogItemModel>> {
        val products = productMapper.mapProducts(category.items, cart)
        return Pair(
            CategoryModel(category.id, category.parentId, category.title, null, category.isSortOrderAsRating),
            sort?.let { sortProducts(it, products) } ?: products
        )
    }

    override fun onDestroy() {
        disposables.dispose()
        getCatalogUseCase.cancel()
        getCartUseCase.cancel()
        addItemUseCase.cancel()
        super.onDestroy()
    }
}
