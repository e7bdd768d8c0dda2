/*
 * Hands Moxy a new CartViewState2 as the view state of CatalogPresenter on every getViewState
 * call.
 */
package ru.obterel.android.presenter

import app.mvp.view.CartViewState2
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CatalogPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return CartViewState2()
    }
}
