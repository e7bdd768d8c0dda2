/*
 * Supplies Moxy with a new CitySelectViewState each time getViewState is called for
 * SelectDeliveryFlowPresenter.
 */
package ru.obterel.android.presenter.select_city

import app.mvp.view.CitySelectViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectDeliveryFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return CitySelectViewState()
    }
}
