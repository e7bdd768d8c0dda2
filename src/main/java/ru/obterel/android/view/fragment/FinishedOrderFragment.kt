/*
 * Shows one finished order and handles rating it, reloading it and repeating it into the cart. The
 * order id from the arguments reaches the presenter in providePresenter, and the presenter answers
 * through the view methods. showReviews fills the layout each time the order loads. Child dialogs
 * report back through fragment results registered in onCreate: the repeat dialog starts the
 * repeat, and the cancel and rating dialogs reload the order, which calls showReviews again. The
 * binding exists only between onViewCreated and onDestroyView, so view calls outside that span do
 * nothing.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ProductDetailsAdapter
import app.base.BaseFragment
import app.catalog.DeliveryOption
import app.delivery.CartItem
import app.delivery.Order
import app.di.MainInjector
import app.dialog.RepeatOrderDialog
import app.mvp.view.ProductDetailsView
import app.navigation.Screens
import app.ui.binding.OrderDetailsBinding
import app.ui.swipe.ColorResolver
import app.ui.swipe.PriceFormatter
import com.github.terrakok.cicerone.Router
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.FinishedOrderPresenter
import ru.obterel.android.view.dialog.CancelOrderDialog
import ru.obterel.android.view.dialog.StopListDialog

/**
 * A finished order: its products and amounts, rating it and repeating it into the cart. Opened
 * with isTips, it goes on once to the courier's tips.
 */
class FinishedOrderFragment : BaseFragment(), ProductDetailsView {

    lateinit var appRouter: Router

    lateinit var colorPalette: ColorResolver

    @InjectPresenter
    lateinit var presenter: FinishedOrderPresenter

    /**
     * Returns the injected presenter after giving it the order id from the arguments;
     * requireArguments throws if the fragment was made without arguments.
     */
    @ProvidePresenter
    fun providePresenter(): FinishedOrderPresenter = presenter.apply { setOrderId(requireArguments().getInt(ORDER_ID)) }

    override val layoutId: Int = R.layout.order_details

    private var binding: OrderDetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component fills the lateinit presenter here, before super.onCreate, because
        // providePresenter reads that property and would throw if it were still unset.
        getComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
        // The key is the same string the repeat dialog is shown under; with this fragment as
        // lifecycle owner, the listeners are dropped when it is destroyed.
        childFragmentManager.setFragmentResultListener(REPEAT_ORDER, this) { _, _ -> presenter.repeatOrder() }
        childFragmentManager.setFragmentResultListener(CancelOrderDialog.REQUEST_KEY, this) { _, _ -> presenter.loadOrder() }
        childFragmentManager.setFragmentResultListener(RatingOrderRedesignFragment.REQUEST_KEY, this) { _, _ -> presenter.loadOrder() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OrderDetailsBinding.bind(view).apply {
            productsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            rating.setOnClickListener { presenter.rateOrder() }
            orderRepeatButton.setOnClickListener { RepeatOrderDialog.newInstance().show(childFragmentManager, REPEAT_ORDER) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; showReviews and showOverlay then skip work
        // that arrives without a view.
        binding = null
    }

    override fun showReviews(order: Order, reviews: List<DeliveryOption>) {
        binding?.apply {
            titleOrder.text = getString(R.string.main_tabs_order, order.code)
            orderDate.text = order.creationDate?.let { DateFormat.format("dd.MM.yyyy HH:mm", it) }
            finishedOrderStatusValue.text = order.status?.title
            // Falls back to the department's address when the order has none; if both are null,
            // the field is left empty.
            orderAddress.text = order.address ?: order.departmentAddress
            orderAddressPostfix.text = order.addressPostfix
            orderAddressType.text = order.departmentName
            productsRecyclerView.adapter = ProductDetailsAdapter(reviews)
            // The delivery price row shows only when the order carries a price; a null price hides
            // the row and leaves its amount blank.
            deliveryPriceLayout.isVisible = order.deliveryPrice != null
            deliveryPriceAmount.text = order.deliveryPrice?.let(PriceFormatter::formatFloatSafe)
            priceAmount.text = PriceFormatter.formatFloatSafe(order.totalAmountClean)
            totalAmountClean.text = PriceFormatter.formatFloatSafe(order.amount)
            rating.isVisible = order.canScore
        }
        // The tips are offered once, on the first showing of an order opened for them.
        val args = requireArguments()
        if (args.getBoolean(IS_TIPS) && order.tipsInfo != null) {
            // Writing the flag back into the arguments keeps it across recreation and across the
            // reloads after rating or cancelling. If tipsInfo is null, the flag stays true, so a
            // later showing that has tipsInfo still opens the tips.
            args.putBoolean(IS_TIPS, false)
            router.navigateTo(Screens.tipsScreen(order.id, presenter.tipsPaymentTypes()))
        }
    }

    override fun showQuantity(quantity: Int) {
        RatingOrderRedesignFragment.newInstance(quantity).show(childFragmentManager, RatingOrderRedesignFragment.TAG)
    }

    override fun showProductInfo(itemId: Int, rating: Float, name: String, stat: Boolean) {
        CancelOrderDialog.newInstance(itemId, rating, name, stat).show(childFragmentManager, CancelOrderDialog.TAG)
    }

    /** Some repeated products are over their maximum: the stop list cuts them, or the repeat is undone. */
    override fun showProducts(products: List<CartItem>) {
        StopListDialog().apply {
            // The label makes the name resolve to this fragment's presenter rather than to
            // anything in the dialog's scope.
            setResultListener { accepted -> if (accepted) hideProduct() else this@FinishedOrderFragment.presenter.declineRepeat() }
        }.show(childFragmentManager, STOP_LIST)
    }

    /** The repeated order is in the cart: the cart opens in this flow, inside the main tabs. */
    override fun hideProduct() {
        router.navigateTo(Screens.cartDeliveryScreen())
    }

    override fun showOverlay(isShown: Boolean) {
        binding?.loadingView?.root?.isVisible = isShown
    }

    companion object {
        private const val ORDER_ID = "orderId"
        private const val IS_TIPS = "isTips"
        private const val REPEAT_ORDER = "repeat_order"
        private const val STOP_LIST = "stop_list"

        fun newInstance(orderId: Int, isTips: Boolean) = FinishedOrderFragment().apply {
            arguments = bundleOf(ORDER_ID to orderId, IS_TIPS to isTips)
        }
    }
}
