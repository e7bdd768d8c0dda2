/*
 * Shows restaurants as a list through DepartmentAdapter. The list arrives through newInstance,
 * goes to DepartmentPresenter on a fresh start, and returns through showBrands to fill the
 * adapter. A phone chosen in a row is dialed through callPhone.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import app.adapters.DepartmentAdapter
import app.base.BaseFragment
import app.base.viewBinding
import app.catalog.Department
import app.di.DepartmentsInjector
import app.mvp.view.BrandsView
import app.ui.binding.DepartmentsContentBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.DepartmentPresenter

/**
 * The restaurants as a list; a tapped row expands.
 */
class DepartmentsListFragment : BaseFragment(), BrandsView {

    private val binding by viewBinding(DepartmentsContentBinding::bind)

    @InjectPresenter
    lateinit var presenter: DepartmentPresenter

    /**
     * Set by newInstance rather than kept in arguments, so a fragment the system rebuilds starts
     * with an empty list.
     */
    private var departments: List<Department> = emptyList()

    private val adapter = DepartmentAdapter(emptyList())

    override val layoutId: Int = R.layout.departments_content

    @ProvidePresenter
    fun providePresenter(): DepartmentPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, since providePresenter returns the lateinit
        // presenter.
        getComponent(DepartmentsInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.departmentRecyclerView.adapter = adapter
        // The call button of an expanded row dials the restaurant.
        adapter.setListener(object : DepartmentAdapter.OnDepartmentSelectedListener {
            override fun onSelected(phone: String?) = callPhone(phone)
        })
        // Only a fresh start hands the list over; after a restore the presenter is not given it
        // again.
        if (savedInstanceState == null) presenter.setDepartments(departments)
    }

    override fun showBrands(brands: List<Department>) = adapter.setItems(brands)

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance(departments: List<Department>) = DepartmentsListFragment().apply { this.departments = departments }
    }
}
