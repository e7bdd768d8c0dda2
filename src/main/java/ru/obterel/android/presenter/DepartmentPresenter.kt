package ru.obterel.android.presenter

import app.catalog.Department
import app.mvp.view.BrandsView
import moxy.InjectViewState

/**
 * The restaurants list: shows the departments the flow passed in.
 */
@InjectViewState
class DepartmentPresenter : BasePresenter<BrandsView>() {

    fun setDepartments(departments: List<Department>) {
        viewState.showBrands(departments)
    }
}
