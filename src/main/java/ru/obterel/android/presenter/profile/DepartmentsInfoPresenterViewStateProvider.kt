/*
 * Supplies the view state for DepartmentsInfoPresenter: each getViewState call builds a new
 * DepartmentsViewState, so no instance is shared.
 */
package ru.obterel.android.presenter.profile

import app.mvp.view.DepartmentsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DepartmentsInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView>? {
        return DepartmentsViewState()
    }
}
