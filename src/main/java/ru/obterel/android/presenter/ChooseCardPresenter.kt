package ru.obterel.android.presenter

import app.delivery.Cart
import app.delivery.Session
import app.mapping2.UserMapper
import app.model.CardFieldError
import app.mvp.view.FilterView
import callback.Callback
import moxy.InjectViewState
import usecase2.GetCartUseCase
import java.util.Calendar

/**
 * The bank card form: shows the sum to pay, checks the fields in form order and hands back the
 * card, or the first field in error.
 */
@InjectViewState
class ChooseCardPresenter(private val userMapper: UserMapper, private val getCartUseCase: GetCartUseCase) : BasePresenter<FilterView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getCartUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) = viewState.showPrice(cart.totalAmount)
            override fun onError(e: Throwable) = viewState.showError(e)
        }, null)
    }

    /**
     * expDate is "MM/YY". The card leaves as a one-time card: holder, the card data as its token,
     * and whether to save it.
     */
    fun submitCard(number: String, expDate: String, cvv: String, holder: String, saveCard: Boolean) {
        val digits = number.filter(Char::isDigit)
        val error = when {
            digits.isEmpty() -> CardFieldError.CardNumber(isEmptyError = true)
            digits.length !in 13..19 || !luhn(digits) -> CardFieldError.CardNumber(isEmptyError = false)
            expDate.isBlank() -> CardFieldError.CardExpDate(isEmptyError = true)
            !isValidExpDate(expDate) -> CardFieldError.CardExpDate(isEmptyError = false)
            cvv.length !in 3..4 -> CardFieldError.CardCVV()
            holder.isBlank() -> CardFieldError.CardHolder()
            else -> null
        }
        if (error != null) {
            viewState.showPromo(error)
            return
        }
        val card = userMapper.toCardModel(Session(holder.trim(), "$digits/$expDate/$cvv", saveCard))
        viewState.showProductCard(card.copy(mask = "*" + digits.takeLast(4)))
    }

    private fun luhn(digits: String): Boolean =
        digits.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum() % 10 == 0

    /** The card is valid to the end of its month. */
    private fun isValidExpDate(expDate: String): Boolean {
        val parts = expDate.split("/")
        val month = parts.getOrNull(0)?.toIntOrNull() ?: return false
        val year = parts.getOrNull(1)?.toIntOrNull() ?: return false
        if (parts.size != 2 || month !in 1..12) return false
        val now = Calendar.getInstance()
        return 2000 + year > now.get(Calendar.YEAR) || (2000 + year == now.get(Calendar.YEAR) && month >= now.get(Calendar.MONTH) + 1)
    }
}
