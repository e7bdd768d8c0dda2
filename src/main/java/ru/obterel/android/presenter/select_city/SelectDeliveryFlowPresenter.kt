package ru.obterel.android.presenter.select_city

import app.delivery.City
import app.mvp.view.LoaderView
import app.network.error.ErrorLogger
import callback.Callback
import city.SelectCityUseCase
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter

/**
 * Decides where the delivery flow goes: the delivery choice once a city is selected, the city
 * list before.
 */
@InjectViewState
class SelectDeliveryFlowPresenter(private val selectCityUseCase: SelectCityUseCase) : BasePresenter<LoaderView>() {

    /**
     * showFullLoader opens the delivery choice, hideFullLoader the city list; showLoading shows
     * the connection error, whose retry calls this again.
     */
    fun continueFlow() {
        viewState.showLoading(false)
        viewState.showOverlay(true)
        selectCityUseCase.execute(object : Callback<Pair<List<City>, City?>> {
            override fun onSuccess(cities: Pair<List<City>, City?>) {
                viewState.showOverlay(false)
                if (cities.second != null) viewState.showFullLoader() else viewState.hideFullLoader()
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(e)
                viewState.showOverlay(false)
                viewState.showLoading(true)
            }
        }, null)
    }
}
