/*
 * Supplies the view state for DepartmentsMapPresenter: every getViewState call builds a new
 * DepartmentMapViewState, so separate calls never share one.
 */
package ru.obterel.android.presenter.profile

import app.mvp.view.DepartmentMapViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DepartmentsMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return DepartmentMapViewState()
    }
}
