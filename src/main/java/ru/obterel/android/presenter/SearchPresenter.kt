package ru.obterel.android.presenter

import app.adapters.CardItem
import app.analytics.AnalyticsReporter
import app.catalog.CatalogItemModel
import app.delivery.Cart
import app.delivery.CategoryItem
import app.delivery.SearchHistory
import app.mapping2.ProductMapper
import app.mvp.view.SearchView2
import app.network.error.ErrorLogger
import app.usecase2.CheckPhoneUseCase
import app.usecase2.SearchHistoryUseCase
import callback.Callback
import domain.usecase.GetCartShippingUseCase
import domain.usecase.IsAvailableUseCase
import domain.usecase.SearchCatalogUseCase
import moxy.InjectViewState
import usecase2.AddItemUseCase
import usecase2.GetCacheUseCase
import usecase2.GetCartUseCase
import usecase2.UpdateItemsUseCase

/**
 * Searches the menu: the recent requests as tags (the popular ones while the user has none),
 * the products found with their quantities in the cart, and the counters that add and remove
 * them. Nothing found shows the empty state, which offers the "not found" suggestion.
 */
@InjectViewState
class SearchPresenter(
    private val addItemUseCase: AddItemUseCase,
    private val searchCatalogUseCase: SearchCatalogUseCase,
    private val getCacheUseCase: GetCacheUseCase,
    private val getCartUseCase: GetCartUseCase,
    private val productMapper: ProductMapper,
    private val updateItemsUseCase: UpdateItemsUseCase,
    private val searchHistoryUseCase: SearchHistoryUseCase,
    private val removeHistoryUseCase: CheckPhoneUseCase,
    private val isAvailableUseCase: IsAvailableUseCase,
    private val getCartShippingUseCase: GetCartShippingUseCase,
    private val mapper: ProductMapper,
    private val reporter: AnalyticsReporter
) : BasePresenter<SearchView2>() {
    private var results: List<CatalogItemModel> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadHistory()
    }

    /** A blank request clears the results; any other one searches the menu. */
    fun search(query: String) {
        val request = query.trim()
        if (request.isEmpty()) {
            searchCatalogUseCase.cancel()
            getCartUseCase.cancel()
            viewState.showOverlay(false)
            results = emptyList()
            viewState.showResults(results, false)
            return
        }
        viewState.showOverlay(true)
        // Typing sends a request per letter: only the last one, once typing pauses, is answered.
        searchCatalogUseCase.cancel()
        getCartUseCase.cancel()
        searchCatalogUseCase.executeWithDelay(object : Callback<List<CategoryItem>> {
            override fun onSuccess(items: List<CategoryItem>) {
                getCartUseCase.execute(object : Callback<Cart> {
                    override fun onSuccess(cart: Cart) = showResults(items, cart)

                    override fun onError(e: Throwable) = showResults(items, null)
                }, null)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showError(e)
            }
        }, request, SEARCH_DELAY)
    }

    /** Removes a recent request from the user's history; the tags are read again after it. */
    fun removeHistoryItem(request: String) {
        removeHistoryUseCase.execute(object : Callback<Boolean> {
            override fun onSuccess(removed: Boolean) = loadHistory()

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, request)
    }

    /**
     * A product with modifiers, or a tap on its card, opens the product card; the counters of the
     * others add or remove one step.
     */
    fun onCardEvent(item: CardItem, sourceScreenName: String) {
        val model = item.model
        if (item.action == CardItem.CardAction.SHOW_CARD || model.hasModifiers()) {
            viewState.showResultCount(model.id)
            return
        }
        val step = if (item.action == CardItem.CardAction.ADD) model.countStep else -model.countStep
        addItemUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                if (step > 0) reporter.reportAddToCart(model.id, model.title, model.price, step, "", sourceScreenName)
                model.updateCart(cart.items.filter { it.id == model.id })
                viewState.showPageNumber(model.id)
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, AddItemUseCase.Params(model.id, step, null, emptyList(), null))
    }

    private fun showResults(items: List<CategoryItem>, cart: Cart?) {
        viewState.showOverlay(false)
        results = productMapper.mapProducts(items, cart)
        if (results.isEmpty()) viewState.showEmptyResults() else viewState.showResults(results, true)
        loadHistory()
    }

    private fun loadHistory() {
        searchHistoryUseCase.execute(object : Callback<SearchHistory> {
            override fun onSuccess(history: SearchHistory) {
                viewState.showTags(history.userSearchHistory.ifEmpty { history.popularSearchRequests })
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(e)
            }
        }, null)
    }

    override fun onDestroy() {
        searchCatalogUseCase.cancel()
        getCartUseCase.cancel()
        addItemUseCase.cancel()
        searchHistoryUseCase.cancel()
        removeHistoryUseCase.cancel()
        super.onDestroy()
    }

    companion object {
        private const val SEARCH_DELAY = 300
    }
}
