/*
 * Supplies Moxy with a new CityListViewState each time getViewState is called for
 * SelectCityPresenter.
 */
package ru.obterel.android.presenter.select_city

import app.mvp.view.CityListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectCityPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return CityListViewState()
    }
}
