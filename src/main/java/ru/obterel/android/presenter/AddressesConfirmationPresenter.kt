package ru.obterel.android.presenter

import app.delivery.Address
import app.delivery.Cart
import app.model.SealedResult
import app.mvp.view.CartView
import app.ui.swipe.RegionProvider
import callback.Callback
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache
import usecase2.BooleanParamUseCase
import usecase2.GetCartUseCase

/**
 * Before ordering a delivery the customer confirms flat, entrance, floor, intercom and comment.
 * The confirmed address is kept for the order, and the cart is reloaded.
 */
@InjectViewState
class AddressesConfirmationPresenter(
    private val appCache: AppCache,
    private val getCartUseCase: GetCartUseCase,
    private val reloadCartUseCase: BooleanParamUseCase
) : BasePresenter<CartView>() {
    private var address: Address? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showBonus(RegionProvider.getRegion())
        getCartUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                (appCache.cartAddress?.takeIf { cart.address == null || it.streetLine == cart.address.streetLine } ?: cart.address)?.let {
                    address = it
                    viewState.showCatalog(it)
                }
            }

            override fun onError(e: Throwable) = viewState.showError(e)
        }, null)
    }

    /** A private house has no flat, entrance or floor: the form is cleared. */
    fun setPrivateHouse(privateHouse: Boolean) {
        if (privateHouse) viewState.hideCart()
    }

    /** The flat is required unless it is a private house. */
    fun confirm(flat: String, entrance: String, floor: String, intercom: String, comment: String, privateHouse: Boolean) {
        val current = address ?: return
        if (!privateHouse && flat.isBlank()) {
            viewState.showProductInfo(SealedResult.Failed)
            return
        }
        viewState.showProductInfo(SealedResult.Loaded)
        appCache.cartAddress = current.copy(apartment = flat.takeUnless { privateHouse }, entrance = entrance.takeUnless { privateHouse },
            floor = floor.takeUnless { privateHouse }, intercom = intercom, comment = comment, privateHouse = privateHouse)
        reloadCartUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) = viewState.showCartEmpty()
            override fun onError(e: Throwable) = viewState.showError(e)
        }, BooleanParamUseCase.BooleanParams(true))
    }
}
