package ru.obterel.android.presenter

import app.delivery.CatalogSort
import app.mvp.view.CompareView
import callback.Callback
import domain.usecase.GetSortedCatalogUseCase
import domain.usecase.IsAvailableUseCase
import moxy.InjectViewState
import util.Pair2

/**
 * Offers the catalog sorts with the current one marked; a chosen sort is saved, and the catalog
 * re-sorts itself from the saved value.
 */
@InjectViewState
class SortCatalogPresenter(private val saveSortUseCase: IsAvailableUseCase, private val getSortedCatalogUseCase: GetSortedCatalogUseCase) : BasePresenter<CompareView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getSortedCatalogUseCase.execute(object : Callback<Pair2<List<CatalogSort>, CatalogSort>> {
            override fun onSuccess(sorts: Pair2<List<CatalogSort>, CatalogSort>) {
                viewState.showCompare(sorts.first, sorts.second)
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, null)
    }

    /**
     * The sheet closes once the sort is saved. Choosing the current sort again restores the
     * default one (the repository's rule).
     */
    fun selectSort(sort: CatalogSort) {
        saveSortUseCase.execute(object : Callback<Boolean> {
            override fun onSuccess(saved: Boolean) {
                viewState.showCompareLoader()
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, sort)
    }

    override fun onDestroy() {
        getSortedCatalogUseCase.cancel()
        saveSortUseCase.cancel()
        super.onDestroy()
    }
}
