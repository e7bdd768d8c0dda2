/*
 * Shows the cart's add-on products as one counter list in a bottom sheet. Each plus or minus goes
 * straight to the presenter's changeCount, and the add button calls save. The presenter answers
 * through showBadges for the list, showOverlay for the loading cover and showAddressEmpty to close
 * the sheet. Injection in onCreate has to set the presenter before anything reads it, including
 * the adapter.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.CounterAdapter
import app.base.BaseBottomSheet2
import app.base.viewBinding
import app.di.MainInjector
import app.model.additionalproduct.AdditionalProductsModel
import app.mvp.view.AddressView
import app.ui.binding.RecyclerScreenBinding
import com.github.terrakok.cicerone.Router
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.CartDeliveryAdditionalPresenter

/**
 * The cart's add-ons with plus/minus counters; the add button sends the changed counts.
 */
class CartAdditionalDialog : BaseBottomSheet2(), AddressView {

    @InjectPresenter
    lateinit var presenter: CartDeliveryAdditionalPresenter
    lateinit var preferences: Router
    lateinit var router: Router

    private val binding by viewBinding(RecyclerScreenBinding::bind)
    /**
     * Lazy because the bound reference presenter::changeCount reads the presenter when it is made.
     * As a plain initializer it would run at construction, before injection sets the lateinit
     * field, and throw.
     */
    private val adapter by lazy { CounterAdapter(presenter::changeCount) }

    override fun getLayoutResId() = R.layout.recycler_screen

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        findComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.buttonAdd.setOnClickListener { presenter.save() }
        binding.cancelBtn.setOnClickListener { dismiss() }
    }

    override fun showBadges(categories: List<AdditionalProductsModel>) {
        // The empty message follows the number of categories, not products, so two categories with
        // no products leave it hidden over an empty list.
        binding.layoutEmptyMessage.root.isVisible = categories.isEmpty()
        // Categories are flattened into one list without headers, so categories of 3 and 2
        // products give 5 rows.
        adapter.submitList(categories.flatMap { it.products })
    }

    /** Rows are redrawn by the list diff of [showBadges]; nothing more to do per group. */
    override fun showAddressIds(ids: List<Int>) = Unit

    override fun showAddressEmpty() = dismiss()

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.isVisible = isShown
    }

    companion object {
        fun newInstance() = CartAdditionalDialog()
    }
}
