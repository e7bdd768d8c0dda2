/*
 * A full-screen dialog that collects an order score, checked details, dish scores and a text for
 * RatingOrderRedesignPresenter, and sends them on apply. providePresenter gives the presenter the
 * order id from the arguments. The presenter answers through PaymentView with the order title, the
 * detail and dish lists, and showPaymentStep, which posts the result and dismisses. The adapters
 * live as long as the fragment, and the binding only while the view does.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.CheckableAdapter
import app.adapters.DishScoreItem
import app.adapters.RatingAdapter
import app.base.FullScreenDialogFragment
import app.delivery.Order
import app.di.MainInjector
import app.mvp.view.PaymentView
import app.ui.binding.OrderFeedbackBinding
import com.github.terrakok.cicerone.Router
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.RatingOrderRedesignPresenter

/**
 * Rates an order and its dishes. Once sent it tells its parent under REQUEST_KEY and closes.
 */
class RatingOrderRedesignFragment : FullScreenDialogFragment(), PaymentView {

    lateinit var router: Router

    @InjectPresenter
    lateinit var presenter: RatingOrderRedesignPresenter

    @ProvidePresenter
    fun providePresenter(): RatingOrderRedesignPresenter = presenter.apply { setOrderId(requireArguments().getInt(ORDER_ID)) }

    private var binding: OrderFeedbackBinding? = null
    private val detailsAdapter = CheckableAdapter { checked, id -> presenter.setDetailChecked(checked, id) }
    private val dishesAdapter = RatingAdapter { presenter.setDishScore(it) }

    override fun getLayoutResId() = R.layout.order_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, since providePresenter reads the injected presenter.
        findComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OrderFeedbackBinding.bind(view).apply {
            orderScoresRecycler.layoutManager = LinearLayoutManager(requireContext())
            orderScoresRecycler.adapter = detailsAdapter
            dishScoresRecycler.layoutManager = LinearLayoutManager(requireContext())
            dishScoresRecycler.adapter = dishesAdapter
            apply.isEnabled = false
            // Only a user's choice of one star or more counts. A rating of 3.5 is sent as 3, and
            // apply stays enabled from then on.
            scoreOrderRating.setOnRatingBarChangeListener { _, rating, fromUser ->
                if (fromUser && rating >= 1) {
                    apply.isEnabled = true
                    presenter.setOrderScore(rating.toInt())
                }
            }
            apply.setOnClickListener { presenter.sendScore(feedbackInput.text.toString()) }
            // Closes without posting a result.
            closeImage.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showShipmentDetails(shipmentDetails: Order) {
        binding?.toolbarTitle?.text = getString(R.string.main_tabs_order, shipmentDetails.code)
    }

    override fun showWindows(windows: List<Order.OrderScoreDetail>, changedW: Int?) {
        // Each section's title hides when its list is empty.
        binding?.titleOrderScore?.isVisible = windows.isNotEmpty()
        detailsAdapter.submitList(windows)
    }

    override fun showTags(tags: List<DishScoreItem>, changedW: Int?) {
        binding?.titleDishScore?.isVisible = tags.isNotEmpty()
        dishesAdapter.submitList(tags)
    }

    override fun showPaymentStep(step: Int) {
        // The result holds step under the orderId key. It goes to the manager that showed this
        // dialog, such as OrdersHistoryFragment's child manager.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(ORDER_ID to step))
        dismiss()
    }

    companion object {
        const val REQUEST_KEY = "rating_order"
        const val TAG = "RatingOrderRedesignFragment"
        private const val ORDER_ID = "orderId"

        fun newInstance(orderId: Int) = RatingOrderRedesignFragment().apply {
            arguments = bundleOf(ORDER_ID to orderId)
        }
    }
}
