/*
 * Supplies Moxy with a new DeliveryInfoViewState for AddressesConfirmationPresenter each time
 * getViewState is called.
 */
package ru.obterel.android.presenter

import app.mvp.view.DeliveryInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressesConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return DeliveryInfoViewState()
    }
}
