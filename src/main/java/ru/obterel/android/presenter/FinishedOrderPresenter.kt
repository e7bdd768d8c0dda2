package ru.obterel.android.presenter

import app.catalog.PaymentTypeModel
import app.delivery.Cart
import app.delivery.Order
import app.domain.usecase.OrderScoreUseCase
import app.mapping2.EntityMapper
import app.mapping2.TypeMapper
import app.mvp.view.ProductDetailsView
import callback.Callback
import moxy.InjectViewState
import usecase2.CartRequestUseCase
import usecase2.DeleteCartUseCase

/**
 * A finished order: its details, rating, cancelling and repeating it into the cart.
 */
@InjectViewState
class FinishedOrderPresenter(
    private val orderScoreUseCase: OrderScoreUseCase,
    private val cartRequestUseCase: CartRequestUseCase,
    private val typeMapper: TypeMapper,
    private val entityMapper: EntityMapper,
    private val deleteCartUseCase: DeleteCartUseCase
) : BasePresenter<ProductDetailsView>() {

    private var orderId: Int = 0
    private var order: Order? = null

    fun setOrderId(orderId: Int) {
        this.orderId = orderId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadOrder()
    }

    fun loadOrder() {
        viewState.showOverlay(true)
        orderScoreUseCase.execute(object : Callback<Order> {
            override fun onSuccess(order: Order) {
                this@FinishedOrderPresenter.order = order
                viewState.showOverlay(false)
                viewState.showReviews(order, entityMapper.mapEntities(order.products))
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showError(e)
            }
        }, OrderScoreUseCase.Params(orderId, true))
    }

    /** The payment types the courier's tips can be paid with. */
    fun tipsPaymentTypes(): List<PaymentTypeModel> = typeMapper.toTypes(order?.orderScore?.paymentTypes) ?: emptyList()

    fun rateOrder() {
        viewState.showQuantity(orderId)
    }

    /** Without the restaurant's phone the cancel dialog loads the hotline instead. */
    fun cancelOrder() {
        val order = order ?: return
        val phone = order.departmentContacts?.phone
        viewState.showProductInfo(order.id, order.amount, phone ?: "", phone == null)
    }

    /**
     * Puts the order's products into the cart in place of what it held. Products over their
     * maximum quantity are shown for confirmation; otherwise the user goes on to the cart.
     */
    fun repeatOrder() {
        viewState.showOverlay(true)
        cartRequestUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                viewState.showOverlay(false)
                val overMaximum = cart.items.filter { item -> item.maxQuantity.let { it != null && item.quantity > it } }
                if (overMaximum.isEmpty()) viewState.hideProduct() else viewState.showProducts(overMaximum)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showError(e)
            }
        }, CartRequestUseCase.RequestParams(true, orderId.toString()))
    }

    /** The user refused the repeated cart with its unavailable quantities: it is emptied again. */
    fun declineRepeat() {
        deleteCartUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {}

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, DeleteCartUseCase.DeleteCartParams(saveDelivery = true, savePromo = true))
    }

    override fun onDestroy() {
        super.onDestroy()
        orderScoreUseCase.cancel()
        cartRequestUseCase.cancel()
        deleteCartUseCase.cancel()
    }
}
