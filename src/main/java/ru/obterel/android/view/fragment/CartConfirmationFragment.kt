/*
 * Renders the checkout for CheckoutView2 and forwards the user's choices to
 * CartConfirmationPresenter. Child dialogs return their results through fragment result listeners
 * registered in onCreate: a payment type, a saved card or a confirmed address, each ending in a
 * presenter call. The time picker reports through an Rx stream held in timeEvents, which is
 * resubscribed after recreation and disposed in onDestroy. Payment then leaves the screen for an
 * SBP dialog, a bank app or PaymentActivity, whose result comes back through onActivityResult.
 */
package ru.obterel.android.view.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import app.base.BaseFragment
import app.base.viewBinding
import app.catalog.CardModel
import app.catalog.PaymentTypeModel
import app.delivery.Address
import app.delivery.Cart
import app.delivery.CartItem
import app.delivery.Compensation
import app.delivery.OrderType
import app.delivery.User
import app.delivery.error.DeliveryTimeException
import app.di.CheckoutInjector
import app.dialog.DateTimePickerFragment
import app.dialog.DateTimePickerFragment.ChangeTimeEvent.ChangeAction
import app.mvp.view.CheckoutView2
import app.navigation.Screens
import app.settings.BonusSystemSettings
import app.ui.binding.CheckoutBinding
import app.ui.swipe.ColorResolver
import com.github.terrakok.cicerone.Router
import io.reactivex.disposables.Disposable
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.MainActivity
import ru.obterel.android.presenter.CartConfirmationPresenter
import ru.obterel.android.view.activity.PaymentActivity
import ru.obterel.android.view.dialog.AddressesConfirmationDialog
import ru.obterel.android.view.dialog.CartChangeRedesignDialog
import ru.obterel.android.view.dialog.CompensationDialog
import ru.obterel.android.view.dialog.DeliveryClosestSelfDialog
import ru.obterel.android.view.dialog.SbpPaymentDialog
import ru.obterel.android.view.dialog.StopListDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The checkout: place, time and payment of the order, bonuses and compensations. Its dialogs are
 * children of this fragment, so they find the checkout component through it.
 */
class CartConfirmationFragment : BaseFragment(), CheckoutView2 {

    /**
     * Every exit and screen change made by this fragment goes through this router.
     */
    lateinit var appRouter: Router

    lateinit var palette: ColorResolver

    @InjectPresenter
    lateinit var presenter: CartConfirmationPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding by viewBinding(CheckoutBinding::bind)
    /**
     * Holds at most one subscription to the time picker's events. subscribeTime replaces it, and
     * onDestroy disposes of it.
     */
    private var timeEvents: Disposable? = null

    override val layoutId: Int = R.layout.checkout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter is set before Moxy asks
        // providePresenter for it.
        getComponent(CheckoutInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
        // The payment type is asserted to be non-null. Choosing cash then opens
        // CartChangeRedesignDialog.
        childFragmentManager.setFragmentResultListener(CartPaymentFragment.TAG, this) { _, result ->
            val type = result.getParcelable<PaymentTypeModel>(CartPaymentFragment.TYPE)!!
            presenter.setPaymentType(type)
            if (type.type == CASH) CartChangeRedesignDialog().show(childFragmentManager, null)
        }
        childFragmentManager.setFragmentResultListener(ChooseCardFragment.REQUEST_KEY, this) { _, result ->
            presenter.payWithCard(result.getParcelable<CardModel>(ChooseCardFragment.CARD)!!, comment())
        }
        // The address confirmation only signals consent, so its bundle is ignored and the order is
        // created. After recreation, a picker that was showing is restored under TIME_PICKER, and
        // the next line subscribes to it again, because the old subscription was disposed with the
        // old fragment.
        childFragmentManager.setFragmentResultListener(AddressesConfirmationDialog.REQUEST_KEY, this) { _, _ -> presenter.createOrder(comment()) }
        (childFragmentManager.findFragmentByTag(TIME_PICKER) as? DateTimePickerFragment)?.let { subscribeTime(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { appRouter.exit() }
        binding.addressSelection.setOnClickListener { presenter.onAddressClick() }
        binding.timeSelection.setOnClickListener { presenter.onTimeClick() }
        // The sheet's tag is CartPaymentFragment.TAG, which is also the request key of its result
        // listener in onCreate.
        binding.paymentSelection.setOnClickListener { CartPaymentFragment().show(childFragmentManager, CartPaymentFragment.TAG) }
        binding.cartPayByCompensation.setOnClickListener { CompensationDialog().show(childFragmentManager, null) }
        binding.emailET.doAfterTextChanged { presenter.setEmail(it.toString()) }
        binding.bonusTab.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            // The second tab (position 1) turns bonus use on, and the first tab turns it off.
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) = presenter.setUseBonuses(tab.position == 1)
            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) = Unit
            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) = Unit
        })
        binding.submit.setOnClickListener { presenter.createOrder(comment()) }
    }

    override fun onDestroy() {
        timeEvents?.dispose()
        super.onDestroy()
    }

    /** The checkout has no comment field: the order goes without one. */
    private fun comment(): String? = null

    /**
     * Fractions are dropped before formatting, so 349.9 shows as 349.
     */
    private fun money(amount: Float) = getString(R.string.checkout_amount, amount.toInt())

    /**
     * Only the positive button runs the action; the negative button just closes the dialog.
     */
    private fun confirm(message: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(requireContext()).setMessage(message)
            .setPositiveButton(R.string.checkout_confirm) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.checkout_cancel, null)
            .show()
    }

    /**
     * Puts one name per line; an item without a name gives an empty line.
     */
    private fun names(items: List<CartItem>) = items.joinToString("\n") { it.name.orEmpty() }

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.isVisible = isShown
    }

    override fun showProgress(loading: Boolean) {
        binding.layoutShimmer.root.isVisible = loading
        binding.scrollView.isVisible = !loading
    }

    /** OfferMapper fills Cart.bonus from the discount and discountBase from the bonuses to gain. */
    override fun showAddress(cart: Cart, deliveryType: OrderType.DeliveryType) {
        // A missing date shows the "soon" text. Otherwise the day, month name and time appear in
        // the device locale.
        binding.timeSelectionSubtitle.text = cart.date?.let { SimpleDateFormat("dd MMMM HH:mm", Locale.getDefault()).format(it) }
            ?: getString(R.string.checkout_soon)
        binding.deliverySize.text = money(cart.deliveryFee)
        // A null bonus counts as 0, and money cuts it to whole units like the other sums.
        binding.discountSize.text = money(cart.bonus?.toFloat() ?: 0f)
        binding.totalAmountNew.text = money(cart.totalAmount)
        binding.bonusesGained.text = cart.discountBase.toInt().toString()
    }

    override fun showContact(name: String, phone: String, contactInfo: Boolean?, loading: Boolean) {
        binding.addressSelection.text = name
        binding.addressSelectionSubtitle.text = phone
    }

    override fun showAddresses(cart: Cart, addresses: List<Address>) {
        binding.bonusesGained.text = cart.discountBase.toInt().toString()
    }

    override fun showOrderSummary(paymentType: PaymentTypeModel?, hasEmail: Boolean, cart: Cart, cards: List<User.PaymentCard>) {
        // When the payment has a card mask, the mask follows the title, as in "Card **** 1234".
        // Without a mask the title stands alone, and with no payment type the choose-payment
        // prompt is shown.
        binding.paymentSelectionSubtitle.text = paymentType?.let { type -> type.paymentCard?.mask?.let { "${type.title} $it" } ?: type.title }
            ?: getString(R.string.checkout_choose_payment)
        // The email field appears only when no email is known and the payment is not cash. A null
        // payment type counts as not cash.
        binding.emailTil.isVisible = !hasEmail && paymentType?.type != CASH
    }

    override fun showPaymentState(isEnabled: Boolean, deliveryType: OrderType.DeliveryType, paymentType: PaymentTypeModel) {
        binding.submit.isEnabled = isEnabled
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // True shows the required-email error on the field, and false clears it.
        binding.emailTil.error = if (enabled) getString(R.string.checkout_email_required) else null
    }

    override fun showConfirm() = showErrorRes(R.string.address_not_selected)

    override fun showCoupon(address: Address) = AddressesConfirmationDialog().show(childFragmentManager, null)

    override fun showEmptyCart() = DeliveryClosestSelfDialog().show(childFragmentManager, null)

    override fun clearForm() = appRouter.navigateTo(Screens.deliveryFlowScreen())

    override fun showSuccess() = appRouter.exit()

    /**
     * Replaces the whole stack with the main tabs, set to show the order, and passes the badge
     * along.
     */
    override fun showBadge(badge: Int?) = appRouter.newRootScreen(Screens.mainTabsScreen(MainActivity.NavigationAction.SHOW_ORDER, badge))

    override fun showNotice(settings: BonusSystemSettings, isVisibleBonusInfo: Boolean) {
        binding.bonusContainer.isVisible = isVisibleBonusInfo
    }

    /** The dialog finds the items itself; whatever it changed, the checkout is read again. */
    override fun hideNotice() = StopListDialog().apply { setResultListener { this@CartConfirmationFragment.presenter.loadCheckout() } }.show(childFragmentManager, STOP_LIST)

    override fun showMessage(message: String, destructive: Boolean) {
        binding.bonusTitle.text = getString(R.string.checkout_bonuses, message)
        binding.bonusTab.isVisible = destructive
    }

    override fun showCartItems(items: List<Compensation>) {
        // Only the first compensation's amount is shown, cut to whole units. With no
        // compensations, the generic label appears.
        binding.cartPayByCompensation.text = items.firstOrNull()?.let { getString(R.string.compensation_amount, it.amount.toInt()) }
            ?: getString(R.string.checkout_compensation)
    }

    override fun setSpinnerVisible(visible: Boolean) {
        binding.cartPayByCompensation.isVisible = visible
        binding.dividerCompensation.isVisible = visible
    }

    override fun showDateRange(startDate: Date, endDate: Date, visible: Boolean, allowEditing: Boolean) {
        // Builds a new picker on every call. Subscribing here ties timeEvents to this picker, and
        // the TIME_PICKER tag lets onCreate, showError and hideBanner find it again.
        val picker = DateTimePickerFragment().apply { arguments = DateTimePickerFragment.buildArguments(startDate, endDate, visible, allowEditing) }
        subscribeTime(picker)
        picker.show(childFragmentManager, TIME_PICKER)
    }

    private fun subscribeTime(picker: DateTimePickerFragment) {
        // Disposing first keeps only the newest picker connected to the presenter.
        timeEvents?.dispose()
        // Date(0) is the picker's "as soon as possible".
        timeEvents = picker.changeEvents().subscribe { event ->
            val date = event.date?.takeIf { it.time != 0L }
            // CONFIRM_REMOVE confirms the time despite the stop list. Any other action except
            // UPDATE sets the delivery time. UPDATE with a real date only echoes that date back
            // into the picker, and UPDATE with no date is ignored.
            if (event.action == ChangeAction.CONFIRM_REMOVE) presenter.confirmTimeWithStopList(date)
            else if (event.action != ChangeAction.UPDATE) presenter.setDeliveryTime(date)
            else if (date != null) picker.showDate(date, null)
        }
    }

    /** A taken time is told as a hint, and the open picker offers the free times before and after it. */
    override fun showError(throwable: Throwable) {
        // Any other error goes to the base handling unchanged.
        if (throwable !is DeliveryTimeException) return super.showError(throwable)
        (childFragmentManager.findFragmentByTag(TIME_PICKER) as? DateTimePickerFragment)?.setDates(throwable.getStartDate(), throwable.getEndDate())
        // If no picker is open, only the hint is shown.
        showHint(throwable.message.orEmpty())
    }

    /**
     * Closes the time picker if one is showing; otherwise nothing happens.
     */
    override fun hideBanner() {
        (childFragmentManager.findFragmentByTag(TIME_PICKER) as? DialogFragment)?.dismiss()
    }

    /**
     * Confirming keeps the new time even with the listed stop-list items; the old time is not
     * used.
     */
    override fun showPeriod(stopList: List<CartItem>, newDeliveryTime: Date, oldDeliveryTime: Date) =
        confirm(getString(R.string.checkout_stop_list_time, names(stopList))) { presenter.confirmTimeWithStopList(newDeliveryTime) }

    override fun showItems(items: List<CartItem>) = confirm(getString(R.string.checkout_stop_list, names(items))) { presenter.removeStopList() }

    /**
     * Closes the stop-list dialog found by its STOP_LIST tag, if it is showing.
     */
    override fun showRetry() {
        (childFragmentManager.findFragmentByTag(STOP_LIST) as? DialogFragment)?.dismiss()
    }

    override fun hideError() = confirm(getString(R.string.checkout_ingredient_change)) { presenter.approveIngredientChanges() }

    override fun showHint(hint: String) = showAlert(hint)

    /**
     * The order number becomes the question. On confirm, a payment method with neither id nor
     * token is sent as null, and an empty address is sent as null.
     */
    override fun showOrderDetails(orderNumber: String, deliveryType: OrderType.DeliveryType, deliveryDate: Date, address: String, paymentMethod: CardModel) =
        confirm(orderNumber) { presenter.confirmNewTime(paymentMethod.takeIf { it.id != null || it.token != null }, address.ifEmpty { null }) }

    override fun showNoItems() = showErrorRes(R.string.checkout_payment_error)

    override fun showLoading() = showErrorRes(R.string.checkout_creation_error)

    /**
     * Opens the saved-card chooser. The chosen card returns through the
     * ChooseCardFragment.REQUEST_KEY listener in onCreate and goes to payWithCard.
     */
    override fun showError(title: String, error: String) = ChooseCardFragment().show(childFragmentManager, ChooseCardFragment.REQUEST_KEY)

    /** A saved SBP bank opens its own app; without one the bank is chosen first. */
    override fun showCheckoutDetails(date: String, subtotal: String, discount: String, coupon: String) {
        // When neither case below applies, including a coupon whose app cannot be resolved,
        // PaymentActivity opens, and an empty subtotal is passed as null.
        when {
            // A non-empty subtotal with an empty coupon opens SbpPaymentDialog with date, subtotal
            // and discount.
            subtotal.isNotEmpty() && coupon.isEmpty() -> SbpPaymentDialog.newInstance(date, subtotal, discount).show(childFragmentManager, null)
            // With a coupon, subtotal is opened as a URI in the app whose package is coupon. If
            // that app resolves, it is started and this branch ends here.
            coupon.isNotEmpty() && Intent(Intent.ACTION_VIEW, Uri.parse(subtotal)).setPackage(coupon).let { bankApp ->
                bankApp.resolveActivity(requireContext().packageManager)?.also { startActivity(bankApp) } } != null -> Unit
            else -> PaymentActivity.start(this, date, subtotal.ifEmpty { null }, discount)
        }
    }

    override fun showWarning(title: String, message: String) {
        // When isSberPayInstalled finds the app, title is handed to it. Otherwise PaymentActivity
        // receives message and title, with null in between.
        val launcher = app.payment.BankAppLauncher()
        if (launcher.isSberPayInstalled(requireContext())) launcher.openSberPay(requireContext(), title)
        else PaymentActivity.start(this, message, null, title)
    }

    @Deprecated("PaymentActivity answers through startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only PaymentActivity's request code is handled. RESULT_OK reports success, and any other
        // result, cancel included, reports failure.
        if (requestCode == PaymentActivity.getRequestCode()) presenter.onPaymentResult(resultCode == Activity.RESULT_OK)
    }

    companion object {
        private const val TIME_PICKER = "time_picker"
        private const val STOP_LIST = "stop_list"
        /**
         * Compared with PaymentTypeModel.type to detect a cash payment.
         */
        private const val CASH = "cash"
    }
}
