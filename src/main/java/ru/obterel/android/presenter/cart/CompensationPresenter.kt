/*
 * Loads the user and then the cart, one after the other, and shows the user's compensations
 * together with the ids the cart already applies. A chosen list of ids is then sent to
 * applyCompensationsUseCase. A failure at any step of the load or of applying goes through
 * showError, which hides the overlay that step opened.
 */
package ru.obterel.android.presenter.cart

import app.delivery.Cart
import app.delivery.User
import app.mvp.view.SearchView
import app.usecase2.GetUserUseCase
import callback.Callback
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import usecase2.GetCartUseCase
import usecase2.ListParamsUseCase

/**
 * The customer's compensations with those the cart already uses marked; applying sends the chosen
 * ones to the cart.
 */
@InjectViewState
class CompensationPresenter(
    private val getUserUseCase: GetUserUseCase,
    private val getCartUseCase: GetCartUseCase,
    private val applyCompensationsUseCase: ListParamsUseCase
) : BasePresenter<SearchView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showOverlay(true)
        getUserUseCase.execute(object : Callback<User> {
            override fun onSuccess(user: User) {
                // The cart is fetched only after the user arrives, so both lists are ready for a
                // single showFilters call; if the user load fails, the cart is never requested.
                getCartUseCase.execute(object : Callback<Cart> {
                    override fun onSuccess(cart: Cart) {
                        viewState.showOverlay(false)
                        // Only the ids of the cart's compensations are passed, for marking them;
                        // the full entries come from the user.
                        viewState.showFilters(user.compensations, cart.compensations.map { it.id })
                    }

                    override fun onError(e: Throwable) = showError(e)
                }, null)
            }

            override fun onError(e: Throwable) = showError(e)
        }, null)
    }

    fun applyCompensations(ids: List<Int>) {
        viewState.showOverlay(true)
        applyCompensationsUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                viewState.showOverlay(false)
                viewState.showSearchProgress()
            }

            override fun onError(e: Throwable) = showError(e)
        }, ids)
    }

    private fun showError(e: Throwable) {
        viewState.showOverlay(false)
        viewState.showError(e)
    }
}
