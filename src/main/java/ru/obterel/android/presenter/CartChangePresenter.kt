package ru.obterel.android.presenter

import app.delivery.Cart
import app.mvp.view.RatingView
import app.settings.Localization
import callback.Callback
import moxy.InjectViewState
import ru.goulash.pushkasushi.R
import ru.obterel.android.data.cache.AppCache
import usecase2.GetCartUseCase
import usecase3.GetCartStateUseCase

/**
 * Cash payment: from which banknote the courier brings change. The offered banknotes are those
 * that cover the order total; the server's texts may list other ones under "change_banknotes".
 */
@InjectViewState
class CartChangePresenter(
    private val appCache: AppCache,
    private val getCartUseCase: GetCartUseCase,
    private val getCartStateUseCase: GetCartStateUseCase
) : BasePresenter<RatingView>() {
    private var total = 0f

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getCartUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                total = cart.totalAmount
                getCartStateUseCase.execute(object : Callback<Localization> {
                    override fun onSuccess(texts: Localization) = showChange(texts.strings?.get("change_banknotes"))
                    override fun onError(e: Throwable) = showChange(null)
                }, null)
            }

            override fun onError(e: Throwable) = viewState.showError(e)
        }, null)
    }

    private fun showChange(banknotes: String?) {
        val notes = banknotes?.split(",")?.mapNotNull { it.trim().toIntOrNull() } ?: BANKNOTES
        viewState.showRating(total, notes.filter { it >= total })
    }

    /** null: no change needed. A sum below the total is refused. */
    fun setChange(amount: Int?) {
        if (amount != null && amount < total) {
            viewState.showErrorRes(R.string.change_less_than_total)
            return
        }
        appCache.setCartPayChange(amount ?: 0)
        viewState.showRatingError()
    }

    companion object {
        private val BANKNOTES = listOf(500, 1000, 2000, 5000)
    }
}
