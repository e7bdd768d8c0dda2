package ru.obterel.android.presenter

import app.delivery.Department
import app.delivery.Order
import app.delivery.OrdersPage
import app.delivery.User
import app.domain.usecase.OrderObserverUseCase
import app.domain.usecase.PagedOrdersUseCase
import app.mvp.view.ShopView
import app.network.error.ErrorLogger
import app.usecase2.CurrentUserUseCase
import app.usecase2.UpdateStatusUseCase
import callback.Callback
import io.reactivex.disposables.CompositeDisposable
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache
import usecase.GetRestaurantsUseCase
import usecase3.ExistUnreadMessagesUseCase

/**
 * The profile drawer of the main screen: the signed-in user, the orders still in progress, the
 * number of restaurants and the unread-messages mark.
 */
@InjectViewState
class ProfilePresenter(
    private val appCache: AppCache,
    private val currentUserUseCase: CurrentUserUseCase,
    private val pagedOrdersUseCase: PagedOrdersUseCase,
    private val orderObserverUseCase: OrderObserverUseCase,
    private val getRestaurantsUseCase: GetRestaurantsUseCase,
    private val updateStatusUseCase: UpdateStatusUseCase,
    private val existUnreadMessagesUseCase: ExistUnreadMessagesUseCase
) : BasePresenter<ShopView>() {
    private val disposables = CompositeDisposable()
    private var orders: List<Order> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getRestaurantsUseCase.execute(object : Callback<List<Department>> {
            override fun onSuccess(departments: List<Department>) {
                viewState.showShopCount(departments.size)
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(e)
            }
        }, null)
        orderObserverUseCase.observeOrder(disposables.observer<Order?> { order -> updateOrder(order) })
        refresh()
    }

    /**
     * Rereads the drawer: the fragment calls it whenever the drawer opens. Signed out, the order
     * list is empty and no user is asked for.
     */
    fun refresh() {
        existUnreadMessagesUseCase.execute(object : Callback<Boolean> {
            override fun onSuccess(exist: Boolean) {
                viewState.setShopOpen(exist)
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(e)
            }
        }, null)
        if (appCache.token.isNullOrEmpty()) {
            orders = emptyList()
            viewState.showShops(orders)
            return
        }
        currentUserUseCase.execute(object : Callback<User> {
            override fun onSuccess(user: User) {
                viewState.showInvoice(user)
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, null)
        pagedOrdersUseCase.execute(object : Callback<OrdersPage> {
            override fun onSuccess(page: OrdersPage) {
                orders = page.orders.filter { isInProgress(it) }
                viewState.showShops(orders)
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(e)
            }
        }, 0)
    }

    /**
     * An order that changes replaces its old copy; one that is finished or cancelled leaves the
     * list, and a new one in progress goes first.
     */
    private fun updateOrder(order: Order) {
        val rest = orders.filter { it.id != order.id }
        orders = if (isInProgress(order)) listOf(order) + rest else rest
        viewState.showShops(orders)
    }

    private fun isInProgress(order: Order) = !order.isComplete && !order.isCancelled

    override fun onDestroy() {
        disposables.dispose()
        currentUserUseCase.cancel()
        pagedOrdersUseCase.cancel()
        getRestaurantsUseCase.cancel()
        existUnreadMessagesUseCase.cancel()
        super.onDestroy()
    }
}
