/*
 * Lists the user's orders as OrdersHistoryPresenter delivers them through HistoryView, and routes
 * clicks on them. The adapter is rebuilt for each view with onOrderClick and the injected palette.
 * Pages come from loadNextPage, asked for by the refresh button and by the scroll listener that
 * setHistoryLoading installs or removes. An order id in the arguments opens that order once, on
 * the first creation.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.OrderAdapter
import app.adapters.OrderClickEvent
import app.base.BaseFragment
import app.base.viewBinding
import app.delivery.Order
import app.di.MainInjector
import app.mvp.view.HistoryView
import app.navigation.Screens
import app.ui.binding.OrdersHistoryBinding
import app.ui.swipe.ColorResolver
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.OrdersHistoryPresenter

/**
 * The user's orders, page by page. An order in progress opens its status screen, a finished one
 * its details; the rating button of a row opens the rating dialog.
 */
class OrdersHistoryFragment : BaseFragment(), HistoryView {

    lateinit var colorPalette: ColorResolver

    @InjectPresenter
    lateinit var presenter: OrdersHistoryPresenter

    @ProvidePresenter
    fun providePresenter(): OrdersHistoryPresenter = presenter

    override val layoutId: Int = R.layout.orders_history

    private val binding by viewBinding(OrdersHistoryBinding::bind)

    /**
     * Null until onViewCreated, so showHistory before then does nothing.
     */
    private var adapter: OrderAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
        // An order id given to the flow opens that order over the history.
        val orderId = requireArguments().getInt(ORDER_ID, NO_ORDER)
        // Skipped on a restore, so the order is not opened again. Example: newInstance(15) opens
        // order 15 once, while newInstance(null) stores NO_ORDER and opens nothing.
        if (savedInstanceState == null && orderId != NO_ORDER) router.navigateTo(Screens.orderScreen(orderId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = OrderAdapter(::onOrderClick, colorPalette)
        binding.ordersHistoryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.ordersHistoryRecyclerView.adapter = adapter
        binding.toolbar.setOnCloseClickListener { router.exit() }
        binding.componentConnectionError.refresh.setOnClickListener { presenter.loadNextPage() }
    }

    /**
     * ClickOnItem with isHistory true opens the finished-order details, and false opens the live
     * order screen. ClickOnRating shows the rating dialog in this fragment's child manager, which
     * becomes the dialog's parentFragmentManager.
     */
    private fun onOrderClick(event: OrderClickEvent) {
        when (event) {
            is OrderClickEvent.ClickOnItem -> router.navigateTo(
                if (event.isHistory) Screens.finishedOrderScreen(event.orderId) else Screens.orderScreen(event.orderId)
            )
            is OrderClickEvent.ClickOnRating ->
                RatingOrderRedesignFragment.newInstance(event.orderId).show(childFragmentManager, RatingOrderRedesignFragment.TAG)
        }
    }

    override fun showHistory(history: List<Order>) {
        binding.layoutShimmer.root.isVisible = false
        adapter?.submitList(history)
    }

    override fun setHistoryVisible(visible: Boolean) {
        binding.paginationProgress.isVisible = visible
    }

    /** While more pages remain, scrolling to the end of the list loads the next one. */
    override fun setHistoryLoading(loading: Boolean) {
        // Example: content 3000 px tall in a 1000 px view loads at scrollY 2000 or more, again on
        // each scroll event there. loading false removes the listener.
        binding.scrollView.setOnScrollChangeListener(if (!loading) null else
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (scrollY >= v.getChildAt(0).measuredHeight - v.measuredHeight) presenter.loadNextPage()
            })
    }

    override fun showLoading(isShown: Boolean) {
        binding.componentConnectionError.root.isVisible = isShown
    }

    companion object {
        private const val ORDER_ID = "orderId"
        /**
         * Stored when no order id is given, and compared in onCreate.
         */
        private const val NO_ORDER = -208410239

        fun newInstance(orderId: Int?) = OrdersHistoryFragment().apply {
            arguments = bundleOf(ORDER_ID to (orderId ?: NO_ORDER))
        }
    }
}
