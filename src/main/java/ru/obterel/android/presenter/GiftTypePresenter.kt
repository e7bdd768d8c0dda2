package ru.obterel.android.presenter

import app.catalog.PromoEvent
import app.delivery.Cart
import app.delivery.SelectedGift
import app.model.ProductAdapterEntity
import app.mvp.view.MenuView
import callback.Callback
import moxy.InjectViewState
import usecase2.CartItemsUseCase

/**
 * The gifts of one promo event: one is picked at a time, and the pick is saved to the cart.
 */
@InjectViewState
class GiftTypePresenter(private val selectGiftsUseCase: CartItemsUseCase) : BasePresenter<MenuView>() {
    private var promoEventId = 0
    private var gifts: List<ProductAdapterEntity> = emptyList()

    fun setPromoEvent(promoEvent: PromoEvent?) {
        promoEventId = promoEvent?.id ?: 0
        gifts = promoEvent?.banner?.items.orEmpty().map {
            ProductAdapterEntity(it.id, it.name.orEmpty(), it.photo.orEmpty(), it.count, it.maxQuantity, (it.count < it.maxQuantity), (it.count > 0))
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showBanners(gifts)
    }

    /** The picked gift gets one, every other none. */
    fun selectGift(giftId: Int) {
        gifts = gifts.map {
            val count = if (it.id == giftId) 1 else 0
            it.copy(count = count, incrementEnabled = count < it.maxQuantity, decrementEnabled = count > 0)
        }
        viewState.showBanners(gifts)
    }

    /** Saves the picked gifts; on success the view closes. */
    fun saveGifts() {
        val products = gifts.filter { it.count > 0 }.map { SelectedGift.Product(it.id, it.count) }
        selectGiftsUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) = viewState.showEmpty()
            override fun onError(e: Throwable) = viewState.showError(e)
        }, listOf(SelectedGift(promoEventId, products)))
    }
}
