package ru.obterel.android.presenter.select_city

import app.catalog.CityModel
import app.delivery.Cart
import app.delivery.City
import app.mvp.view.CatalogView
import app.network.error.ErrorLogger
import callback.Callback
import city.SelectCityUseCase
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import usecase2.CartByIdUseCase

/**
 * The city list with a search by name. A picked city is sent to the cart, which stores it as the
 * selected one; showPage then tells the view which city was taken.
 */
@InjectViewState
class SelectCityPresenter(
    private val selectCityUseCase: SelectCityUseCase,
    private val selectCartCityUseCase: CartByIdUseCase
) : BasePresenter<CatalogView>() {

    private var selectedId: Int? = null
    private var cities: List<City> = emptyList()
    private var query = ""

    fun setArguments(cityId: Int?) {
        selectedId = cityId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCities()
    }

    /** Also the retry of the connection error. */
    fun loadCities() {
        viewState.showLoading(false)
        viewState.setLoading(true)
        selectCityUseCase.execute(object : Callback<Pair<List<City>, City?>> {
            override fun onSuccess(result: Pair<List<City>, City?>) {
                viewState.setLoading(false)
                cities = result.first
                search(query)
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(e)
                viewState.setLoading(false)
                viewState.showLoading(true)
            }
        }, null)
    }

    /** Cities whose name contains the text, case aside; showEmpty when none does. */
    fun search(text: String) {
        query = text.trim()
        val found = cities.filter { it.name.contains(query, ignoreCase = true) }
            .map { CityModel(it.id, it.name, it.id == selectedId) }
        viewState.showItems(found)
        if (found.isEmpty()) viewState.showEmpty()
    }

    fun selectCity(cityId: Int) {
        viewState.showOverlay(true)
        selectCartCityUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                viewState.showOverlay(false)
                selectedId = cityId
                viewState.showPage(cityId)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showError(e)
            }
        }, cityId)
    }
}
