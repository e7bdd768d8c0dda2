package ru.obterel.android.presenter.profile

import app.catalog.Department
import app.delivery.Cart
import app.delivery.DepartmentDetails
import app.mapping2.StoreMapper
import app.mvp.view.DepartmentsView
import callback.Callback
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import ru.obterel.android.view.activity.DepartmentsInfoFlowFragment.ViewMode
import usecase.GetCityRestaurantsUseCase
import usecase2.GetCartUseCase

/**
 * Loads the restaurants of the cart's city and shows them on the map or as a list.
 */
@InjectViewState
class DepartmentsInfoPresenter(
    private val getCartUseCase: GetCartUseCase,
    private val getCityRestaurantsUseCase: GetCityRestaurantsUseCase,
    private val storeMapper: StoreMapper
) : BasePresenter<DepartmentsView>() {
    // The list button is the one checked in fragment_departments.
    private var viewMode = ViewMode.LIST
    private var departments: List<Department> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        load()
    }

    fun currentViewMode() = viewMode

    fun changeViewMode(mode: ViewMode) {
        if (mode == viewMode) return
        viewMode = mode
        viewState.showDepartments(viewMode, departments)
    }

    fun retry() = load()

    /**
     * Any failure shows the connection error with its retry button.
     */
    private fun load() {
        viewState.showLoading(false)
        viewState.showOverlay(true)
        getCartUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                // The cart's city id travels in freeCount (Cart.Builder.setSourceId).
                getCityRestaurantsUseCase.execute(object : Callback<List<DepartmentDetails>> {
                    override fun onSuccess(items: List<DepartmentDetails>) {
                        departments = storeMapper.mapStores(items)
                        viewState.showOverlay(false)
                        viewState.showDepartments(viewMode, departments)
                    }

                    override fun onError(e: Throwable) = showConnectionError()
                }, cart.freeCount)
            }

            override fun onError(e: Throwable) = showConnectionError()
        }, null)
    }

    private fun showConnectionError() {
        viewState.showOverlay(false)
        viewState.showLoading(true)
    }
}
