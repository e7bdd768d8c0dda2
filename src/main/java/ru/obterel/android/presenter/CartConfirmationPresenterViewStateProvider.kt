/*
 * Supplies Moxy with the view state for the cart confirmation presenter, creating a new
 * CheckoutViewState on every getViewState call.
 */
package ru.obterel.android.presenter

import app.mvp.view.CheckoutViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CartConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return CheckoutViewState()
    }
}
