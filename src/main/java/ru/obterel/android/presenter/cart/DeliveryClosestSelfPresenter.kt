/*
 * Reads the cart, takes its first closest-pickup suggestion and looks up that department in the
 * city's restaurant list to get its address, then shows it on the receipt view. acceptSelfDelivery
 * depends on the field set at the end of that chain: until both the cart and the restaurant list
 * have loaded, accepting does nothing.
 */
package ru.obterel.android.presenter.cart

import app.checkout.model.DeliveryClosestSelf
import app.delivery.Cart
import app.delivery.Department
import app.delivery.OrderType
import app.delivery.ProductCheck
import app.mvp.view.ReceiptView
import callback.Callback
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.BasePresenter
import usecase.GetRestaurantListByIdUseCase
import usecase2.DeliveryUpdateUseCase
import usecase2.GetCartUseCase

/**
 * Offers the pickup point the server found closest, with the time the order would be ready there.
 * Accepting switches the cart to pickup from it.
 */
@InjectViewState
class DeliveryClosestSelfPresenter(
    private val appCache: AppCache,
    private val getRestaurantsUseCase: GetRestaurantListByIdUseCase,
    private val deliveryUpdateUseCase: DeliveryUpdateUseCase,
    private val getCartUseCase: GetCartUseCase
) : BasePresenter<ReceiptView>() {
    /**
     * Set only after both loads succeed, together with the resolved address; acceptSelfDelivery
     * returns early while it is null.
     */
    private var closest: DeliveryClosestSelf? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getCartUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                // An empty deliveryClosest list closes the screen at once; only the first
                // suggestion is ever used.
                val self = cart.deliveryClosest.firstOrNull() ?: return viewState.close()
                getRestaurantsUseCase.execute(object : Callback<List<Department>> {
                    override fun onSuccess(departments: List<Department>) {
                        // When no department has the suggestion's departmentId, the address
                        // becomes null and the view receives an empty string.
                        val department = departments.firstOrNull { it.id == self.departmentId }
                        self.address = department?.addressString
                        closest = self
                        // The last argument keeps only the departments flagged isSelf.
                        viewState.showReceipt(self, self.deliveryTime, department?.addressString.orEmpty(), departments.filter { it.isSelf })
                    }

                    override fun onError(e: Throwable) = viewState.showError(e)
                }, appCache.city)
            }

            override fun onError(e: Throwable) = viewState.showError(e)
        }, null)
    }

    fun acceptSelfDelivery() {
        val self = closest ?: return
        // The update names the suggested department, type SELF, the cached city, no address, a
        // true flag and ProductCheck.CHECK; a success closes the screen whatever Boolean it
        // carries.
        deliveryUpdateUseCase.execute(object : Callback<Boolean> {
            override fun onSuccess(done: Boolean) = viewState.close()
            override fun onError(e: Throwable) = viewState.showError(e)
        }, DeliveryUpdateUseCase.DeliveryParams(self.departmentId, OrderType.DeliveryType.SELF, appCache.city, null, true, ProductCheck.CHECK))
    }
}
