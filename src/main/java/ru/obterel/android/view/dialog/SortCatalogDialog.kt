/*
 * A bottom sheet that lists catalog sort options and forwards the user's choice to
 * SortCatalogPresenter. The presenter sends the options and the current sort through showCompare,
 * which refreshes the adapter. A tap on a row calls presenter.selectSort, and showCompareLoader
 * closes the sheet.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SortAdapter
import app.base.BaseBottomSheet2
import app.base.viewBinding
import app.delivery.CatalogSort
import app.di.MainInjector
import app.mvp.view.CompareView
import app.ui.binding.RecyclerTitleBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.SortCatalogPresenter

class SortCatalogDialog : BaseBottomSheet2(), CompareView {
    @InjectPresenter
    lateinit var presenter: SortCatalogPresenter

    private val binding by viewBinding(RecyclerTitleBinding::bind)

    /**
     * The lambda reads presenter only when a row is tapped, so creating the adapter before
     * injection is fine.
     */
    private val adapter = SortAdapter { sort -> presenter.selectSort(sort) }


    override fun getLayoutResId(): Int? = R.layout.dialog_sort_catalog

    @ProvidePresenter
    fun createPresenter(): SortCatalogPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection is skipped when no MainInjector component is available, so the presenter field
        // is then left to the base setup.
        if (hasComponent(MainInjector::class.java)) {
            findComponent(MainInjector::class.java).inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    private fun setupList() {
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    override fun showCompare(sortList: List<CatalogSort>, currentSortModel: CatalogSort) {
        adapter.updateSort(sortList, currentSortModel)
    }

    override fun showCompareLoader() {
        // The loader callback closes the sheet here instead of showing a loader.
        dismiss()
    }

    companion object {
        fun createInstance(): SortCatalogDialog = SortCatalogDialog()
    }
}
