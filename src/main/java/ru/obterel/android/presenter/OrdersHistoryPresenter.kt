package ru.obterel.android.presenter

import app.delivery.Order
import app.delivery.OrdersPage
import app.domain.usecase.OrderObserverUseCase
import app.domain.usecase.PagedOrdersUseCase
import app.mvp.view.HistoryView
import callback.Callback
import io.reactivex.observers.DisposableObserver
import moxy.InjectViewState

/**
 * Loads the order history page by page and keeps the shown orders up to date with the orders the
 * repository publishes.
 */
@InjectViewState
class OrdersHistoryPresenter(
    private val pagedOrdersUseCase: PagedOrdersUseCase,
    private val orderObserverUseCase: OrderObserverUseCase
) : BasePresenter<HistoryView>() {

    private val orders = ArrayList<Order>()
    private var nextPage = 0
    private var hasMore = true
    private var loading = false
    private var shown = false

    private val orderObserver = object : DisposableObserver<Order?>() {
        override fun onNext(order: Order) {
            val index = orders.indexOfFirst { it.id == order.id }
            if (index >= 0) {
                orders[index] = order
                viewState.showHistory(ArrayList(orders))
            }
        }

        override fun onError(e: Throwable) {}

        override fun onComplete() {}
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        orderObserverUseCase.observeOrder(orderObserver)
        loadNextPage()
    }

    /** Shown again (back from an order), the history is read anew, a page still loading too: its orders may have changed meanwhile. */
    override fun attachView(view: HistoryView) {
        super.attachView(view)
        if (shown) {
            pagedOrdersUseCase.cancel()
            orders.clear()
            nextPage = 0
            hasMore = true
            loading = false
            loadNextPage()
        }
        shown = true
    }

    /** Called when the list is scrolled to its end, and on retry after a connection error. */
    fun loadNextPage() {
        if (loading || !hasMore) return
        loading = true
        viewState.showLoading(false)
        viewState.setHistoryVisible(nextPage > 0)
        pagedOrdersUseCase.execute(object : Callback<OrdersPage> {
            override fun onSuccess(page: OrdersPage) {
                loading = false
                nextPage++
                orders.addAll(page.orders)
                // The page echoes the offset it was asked for, so more remain while it falls short of the total.
                hasMore = page.offset + page.orders.size < page.total
                viewState.setHistoryVisible(false)
                viewState.showHistory(ArrayList(orders))
                viewState.setHistoryLoading(hasMore)
            }

            override fun onError(e: Throwable) {
                loading = false
                viewState.setHistoryVisible(false)
                viewState.showLoading(true)
            }
        }, nextPage)
    }

    override fun onDestroy() {
        super.onDestroy()
        orderObserver.dispose()
        pagedOrdersUseCase.cancel()
    }
}
