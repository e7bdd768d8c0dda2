/*
 * Lets the user change the counts of the cart's add-on products and sends all the changes in one
 * request. On first attach it clears the pending counts in the shared CartRepository, loads the
 * cart and turns each add-on group into row models shown as badges. changeCount edits the local
 * copy of groups and records the new count for each product id in cartRepository.counts. save
 * sends a copy of that map and clears it only on success.
 */
package ru.obterel.android.presenter

import app.adapters.QuantityChange
import app.api.ShopApi
import app.delivery.Cart
import app.model.additionalproduct.AdditionalProductModel
import app.model.additionalproduct.AdditionalProductsModel
import app.mvp.view.AddressView
import callback.Callback
import io.reactivex.disposables.CompositeDisposable
import moxy.InjectViewState
import repository.CartRepository
import ru.obterel.android.data.cache.AppCache
import usecase2.AdditionalItemsUseCase
import usecase2.CartItemsUseCase

/**
 * The cart's add-ons (chopsticks, sauces...): counts are changed locally and sent together.
 */
@InjectViewState
class CartDeliveryAdditionalPresenter(
    private val shopApi: ShopApi,
    private val cartItemsUseCase: CartItemsUseCase,
    private val additionalItemsUseCase: AdditionalItemsUseCase,
    private val cartRepository: CartRepository,
    private val appCache: AppCache
) : BasePresenter<AddressView>() {
    /**
     * Holds the getCart subscription so that onDestroy can dispose it.
     */
    private val disposables = CompositeDisposable()
    private var groups: List<AdditionalProductsModel> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Starts with no pending counts, so changes left over from an earlier screen are not sent
        // again.
        cartRepository.counts.clear()
        disposables.add(shopApi.getCart().subscribe({ cart ->
            groups = cart.products.orEmpty().map { group ->
                AdditionalProductsModel(group.id, group.products.map {
                    // Each row carries its group's price and free count, and a missing free count
                    // is taken as 0.
                    AdditionalProductModel(it.id, it.title, it.count, group.price, group.freeCount ?: 0, group.id)
                }, group.freeCount, group.price, group.title)
            }
            viewState.showBadges(groups)
        }, viewState::showError))
    }

    /** Plus or minus on a row: the count never goes below zero; the changed row is redrawn. */
    fun changeCount(change: QuantityChange) {
        val group = groups.indexOfFirst { it.id == change.groupId }.takeIf { it >= 0 } ?: return
        val index = groups[group].products.indexOfFirst { it.id == change.id }.takeIf { it >= 0 } ?: return
        val product = groups[group].products[index]
        // Example: a count of 0 with a decrement stays 0, and a count of 2 with an increment gives
        // 3.
        val count = if (change is QuantityChange.Increment) product.count + 1 else maxOf(0, product.count - 1)
        groups = groups.mapIndexed { i, g ->
            if (i != group) g else g.copy(products = g.products.mapIndexed { j, p -> if (j == index) p.copy(count = count) else p })
        }
        // Stores the resulting count rather than a step, so several clicks on one product leave a
        // single entry.
        cartRepository.counts[product.id] = count
        viewState.showBadges(groups)
        viewState.showAddressIds(listOf(group))
    }

    /** Sends the changed counts; with no change the dialog simply closes. */
    fun save() {
        if (cartRepository.counts.isEmpty()) {
            viewState.showAddressEmpty()
            return
        }
        viewState.showOverlay(true)
        additionalItemsUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                viewState.showOverlay(false)
                // The counts are cleared only on success, so after an error the pending counts
                // remain for another save.
                cartRepository.counts.clear()
                viewState.showAddressEmpty()
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showError(e)
            }
        }, cartRepository.counts.toMap())
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
