/*
 * Shows one order in progress, drawn from the calls OrderPresenter makes through CheckoutView.
 * providePresenter gives the presenter the order id from the arguments, and a null from
 * newInstance comes back as null. Each view gets a new binding and map view, and onDestroyView
 * clears both. Every presenter callback goes through binding?., so calls after the view is gone
 * change nothing. The last order shown is kept for the contact button, the map popover, the cancel
 * dialog and the shimmer.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ProductDetailsAdapter
import app.catalog.DeliveryOption
import app.catalog.PaymentTypeModel
import app.delivery.CartItem
import app.delivery.Order
import app.delivery.OrderNotification
import app.di.MainInjector
import app.di.injectors.RouteMapFragment
import app.dialog.EnablePushDialog
import app.mapping2.EntityMapper
import app.mvp.view.CheckoutView
import app.navigation.Screens
import app.ui.binding.OrderLayoutBinding
import app.ui.swipe.ColorResolver
import app.ui.swipe.PriceFormatter
import com.github.terrakok.cicerone.Router
import com.yandex.mapkit.mapview.MapView
import maps.MapController
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.OrderPresenter
import ru.obterel.android.view.dialog.CancelOrderDialog
import ru.obterel.android.view.dialog.StopListDialog

/**
 * The order in progress: its status, products and amounts, the courier or the restaurant on the
 * map, cancelling, "I have arrived" for a pickup, and the courier's tips.
 */
class OrderFragmentRemake : RouteMapFragment(), CheckoutView {

    /**
     * Only the map popover navigates with it; the other moves use `router`.
     */
    lateinit var appRouter: Router

    lateinit var palette: ColorResolver

    @InjectPresenter
    lateinit var presenter: OrderPresenter

    @ProvidePresenter
    fun providePresenter(): OrderPresenter = presenter.apply {
        // Example: newInstance(null) stores Int.MIN_VALUE, which takeIf turns back into null,
        // while newInstance(42) gives 42.
        setOrderId(requireArguments().getInt(ORDER_ID, NO_ORDER).takeIf { it != NO_ORDER })
    }

    override val layoutId: Int = R.layout.order_layout

    private var binding: OrderLayoutBinding? = null
    private var order: Order? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
        // The dialog that showBack opens lives in childFragmentManager, so its result lands here
        // and the order reloads. Set in onCreate, the listener also covers views recreated later.
        childFragmentManager.setFragmentResultListener(CancelOrderDialog.REQUEST_KEY, this) { _, _ -> presenter.loadOrder() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OrderLayoutBinding.bind(view).apply {
            // The map view is built in code for each new view and added to the container; the
            // controller wraps that same instance.
            mapView = MapView(requireContext()).also { mapLayout.mapsContainer.addView(it) }
            mapController = MapController(mapView!!)
            productsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            additionalRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            toolbarOrderLayout.setOnCloseClickListener { router.exit() }
            orderCancelButton.setOnClickListener { presenter.onCancelClick() }
            orderTipsButton.setOnClickListener { presenter.onTipsClick() }
            btnSelfCarArrived.setOnClickListener { presenter.onSelfCarArrivedClick() }
            // When no order or no contacts are shown yet, callPhone gets null.
            orderContactButton.setOnClickListener { callPhone(order?.departmentContacts?.phone) }
            // Does nothing until an order has been shown; tracking is opened by the order's code.
            popoverClickableMap.setOnClickListener { order?.let { appRouter.navigateTo(Screens.trackingScreen(it.code)) } }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both after super lets the old views go; later callbacks find binding null and
        // skip.
        binding = null
        mapView = null
    }

    override fun showShipment(position: Order, payments: List<DeliveryOption>, enabled: Boolean) {
        // Stored first, so showOverlay, the buttons and showBack see this order.
        order = position
        binding?.apply {
            shimmer.root.isVisible = false
            // When the order has no address, the department's address is shown.
            orderAddress.text = position.address ?: position.departmentAddress
            orderAddressPostfix.text = position.addressPostfix
            // Only the type "delivery" shows the city; every other type shows the department and
            // also gets the arrived button.
            orderAddressType.text = if (position.deliveryType == DELIVERY) position.cityName else position.departmentName
            // The list passed as payments feeds the product rows; enabled decides whether
            // cancelling is offered.
            productsRecyclerView.adapter = ProductDetailsAdapter(payments)
            orderCancelButton.isVisible = enabled
            titleCancelOrder.isVisible = enabled
            btnSelfCarArrived.isVisible = position.deliveryType != DELIVERY
            orderTipsButton.isVisible = position.tipsInfo != null
            bonusesGained.text = position.bonusesGained?.let(PriceFormatter::formatFloatSafe)
            titleBonusesGained.isVisible = position.bonusesGained != null
        }
    }

    override fun showCosts(min: Float?, max: Float?, changedW: Float, changedH: Float) {
        binding?.apply {
            sale.text = max?.let(PriceFormatter::formatFloatSafe)
            // max alone decides the sale row, and null hides its label and value. changedH goes to
            // sum and changedW to the clean total.
            sale.isVisible = max != null
            titleSale.isVisible = max != null
            sum.text = PriceFormatter.formatFloatSafe(changedH)
            totalAmountClean.text = PriceFormatter.formatFloatSafe(changedW)
        }
    }

    override fun showSlotList(selectedWindow: List<Order.Product>) {
        binding?.apply {
            // EntityMapper turns the extra products into the items ProductDetailsAdapter takes;
            // the title hides when there are none.
            additionalRecyclerView.adapter = ProductDetailsAdapter(EntityMapper().mapEntities(selectedWindow))
            titleAdditionalProduct.isVisible = selectedWindow.isNotEmpty()
        }
    }

    /** The status text, the number of steps passed (of four) and whether the last one is done. */
    override fun showPayNotice(notice: String, visible: Int, enabled: Boolean) {
        binding?.apply {
            orderStatusText.text = notice
            // Example: visible 2 with enabled false lights status1 and status2; enabled true
            // lights all four, whatever visible is.
            listOf(status1, status2, status3, status4).forEachIndexed { i, step -> step.isActivated = i < visible || enabled }
        }
    }

    override fun showPriceInfo(info: OrderNotification) {
        binding?.apply {
            notification.isVisible = true
            // With no title, the body is used. With no button text, the button hides, and its
            // click only hides the banner.
            notificationTitle.text = info.title ?: info.body
            notificationButton.text = info.buttonText.orEmpty()
            notificationButton.isVisible = info.buttonText != null
            notificationButton.setOnClickListener { notification.isVisible = false }
        }
    }

    /** The layout has no loading view: its shimmer stands in until the order is shown. */
    override fun showOverlay(show: Boolean) {
        binding?.shimmer?.root?.isVisible = show && order == null
    }

    override fun showName(name: String) {
        binding?.toolbarOrderLayout?.titleText = getString(R.string.main_tabs_order, name)
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        binding?.mapConstraint?.isVisible = enabled
    }

    override fun showConfirm() {
        binding?.btnSelfCarArrived?.isEnabled = false
    }

    override fun showBack() {
        val order = order ?: return
        // A dialog already under its tag is not shown a second time.
        if (childFragmentManager.findFragmentByTag(CancelOrderDialog.TAG) != null) return
        val phone = order.departmentContacts?.phone
        // With no phone, the dialog gets an empty string and true as its last flag.
        CancelOrderDialog.newInstance(order.id, order.amount, phone ?: "", phone == null).show(childFragmentManager, CancelOrderDialog.TAG)
    }

    override fun showOrderItems(item: List<CartItem>) {
        // Without arguments the stop list finds the cart's items over their maximum itself.
        StopListDialog().apply { setResultListener { dismiss() } }.show(childFragmentManager, STOP_LIST_TAG)
    }

    override fun showCheckoutLoader() {
        // The dialog asking for pushes shows only while the app's notifications are off.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            EnablePushDialog.newInstance().show(childFragmentManager, PUSH_TAG)
        }
    }

    override fun showPriceList(changedPrice: Int, priceList: List<PaymentTypeModel>) {
        router.navigateTo(Screens.tipsScreen(changedPrice, priceList))
    }

    override fun showCost(changedPrice: Int, selectedDate: Order.TipsInfo) {
        // replaceScreen puts the finished order in this screen's place, so back does not return
        // here.
        router.replaceScreen(Screens.finishedOrderScreen(changedPrice, true))
    }

    override fun showProfileLoading() {
        router.exit()
    }

    companion object {
        private const val ORDER_ID = "orderId"
        /**
         * Stands for "no order", since a Bundle int cannot be null.
         */
        private const val NO_ORDER = Int.MIN_VALUE
        private const val DELIVERY = "delivery"
        private const val STOP_LIST_TAG = "stop_list"
        private const val PUSH_TAG = "enable_push"

        fun newInstance(orderId: Int?) = OrderFragmentRemake().apply {
            arguments = bundleOf(ORDER_ID to (orderId ?: NO_ORDER))
        }
    }
}
