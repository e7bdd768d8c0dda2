/*
 * setDepartments must run before the first attach, because onFirstViewAttach draws the markers
 * from the list held at that moment. The camera then goes to the device location, or to the city
 * from MapUseCase when the location is invalid or fails. On every path the overlay is turned off.
 * selectDepartment and closeDetails redraw the same markers with or without a highlighted id.
 */
package ru.obterel.android.presenter.profile

import app.catalog.Department
import app.delivery.City
import app.geo.Coordinates
import app.mvp.view.PriceView
import callback.Callback
import departments.MapUseCase
import domain.usecase2.GetCurrentLocationUseCase
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter

/**
 * Restaurants as map markers. The camera goes to the user's location, or to the city centre
 * when the location is unknown; a tapped marker opens the restaurant's details.
 */
@InjectViewState
class DepartmentsMapPresenter(
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val mapUseCase: MapUseCase
) : BasePresenter<PriceView>() {
    private var departments: List<Department> = emptyList()

    fun setDepartments(departments: List<Department>) {
        this.departments = departments
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null id draws every marker without one being highlighted.
        viewState.showPriceOptions(departments, null)
        viewState.showOverlay(true)
        getCurrentLocationUseCase.execute(object : Callback<Coordinates> {
            override fun onSuccess(location: Coordinates) {
                // An invalid location takes the same city fallback as an error.
                if (location.isValid()) {
                    viewState.showOverlay(false)
                    viewState.showPriceRange(location.latitude, location.longitude, USER_ZOOM)
                } else showCity()
            }

            override fun onError(e: Throwable) = showCity()
        }, null)
    }

    private fun showCity() {
        mapUseCase.execute(object : Callback<City> {
            override fun onSuccess(city: City) {
                viewState.showOverlay(false)
                viewState.showPriceRange(city.lat, city.lng, CITY_ZOOM)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                // When the city cannot be loaded either, the error is shown and the camera is not
                // moved.
                viewState.showError(e)
            }
        }, null)
    }

    fun selectDepartment(id: Int) {
        // An id not in the list is ignored, leaving the markers and details as they were.
        val department = departments.firstOrNull { it.id == id } ?: return
        viewState.showPriceOptions(departments, id)
        viewState.showPrice(department)
    }

    fun closeDetails() {
        viewState.showPriceOptions(departments, null)
    }

    companion object {
        /**
         * On the map's zoom scale, 14 is closer than 11, so the user's location is framed more
         * tightly than the whole city.
         */
        const val USER_ZOOM = 14f
        const val CITY_ZOOM = 11f
    }
}
