/*
 * Takes a tip amount and a payment type for an order, then runs the payment. providePresenter
 * passes the tip id and the offered types from the arguments. The presenter draws the types as
 * radio buttons and is told of each selection. The pay button sends the typed amount. The
 * presenter then opens the payment page through showCode, and its result comes back through
 * onActivityResult. showCount moves on to the receipt. All view work goes through the nullable
 * binding, so a callback with no view is dropped.
 */
package ru.obterel.android.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.base.BaseFragment
import app.catalog.PaymentTypeModel
import app.delivery.PaymentType
import app.di.MainInjector
import app.mvp.view.OrderView2
import app.navigation.Screens
import app.ui.binding.PaymentTipsBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.TipsPresenter
import ru.obterel.android.view.activity.PaymentActivity

/**
 * Tips for the courier of an order: an amount and a payment type, then the payment page.
 */
class TipsFragment : BaseFragment(), OrderView2 {

    @InjectPresenter
    lateinit var presenter: TipsPresenter

    @ProvidePresenter
    fun providePresenter(): TipsPresenter = presenter.apply {
        val args = requireArguments()
        // A missing list becomes empty, so the presenter always gets a list.
        setArguments(args.getInt(TIP_ID), args.getParcelableArrayList<PaymentTypeModel>(TYPES).orEmpty())
    }

    override val layoutId: Int = R.layout.payment_tips

    /**
     * Set in onViewCreated and cleared in onDestroyView; callbacks read it with ?. and do nothing
     * while it is null.
     */
    private var binding: PaymentTipsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PaymentTipsBinding.bind(view).apply {
            appbar.toolbarTitle.setText(R.string.order_tips_button)
            appbar.backButton.setOnClickListener { router.exit() }
            // Text that is not a whole Int, such as "", "15.5" or a number past Int's range, gives
            // null, and pay is not called; "150" pays 150.
            paymentButton.setOnClickListener { tipsInput.text.toString().toIntOrNull()?.let(presenter::pay) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showOffers(offers: List<PaymentType>, selectedOffer: PaymentType) {
        val group = binding?.paymentTypesGroup ?: return
        // The listener is removed first, so clearing and pre-checking the buttons below does not
        // report selections back to the presenter.
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        offers.forEach { type ->
            group.addView(RadioButton(requireContext()).apply {
                // Each button gets a fresh id, so check() and findViewById in the listener can
                // find it.
                id = View.generateViewId()
                text = type.title
                isEnabled = !type.disabled
                // The tag carries the PaymentType back to the checked-change listener.
                tag = type
            })
            // The last child is the button just added, so the selected offer is checked as it
            // appears, even if it is disabled.
            if (type == selectedOffer) group.check(group.getChildAt(group.childCount - 1).id)
        }
        group.refreshChildren()
        // Re-attached only after the group is built, so only the user's own changes reach
        // selectType.
        group.setOnCheckedChangeListener { _, checkedId -> presenter.selectType(group.findViewById<View>(checkedId).tag as PaymentType) }
    }

    /** The payment page for the tips. */
    override fun showCode(code: String) {
        // The activity is started from this fragment, so its result is delivered to
        // onActivityResult below.
        PaymentActivity.start(this, code, null, null)
    }

    /** Google Pay needs the Wallet library, which the app is built without. */
    override fun showPhone(phone: String) {
        showErrorRes(R.string.google_pay_unavailable)
    }

    override fun showCount(count: Int) {
        // replaceScreen swaps this screen for the receipt, so going back skips the tips form.
        router.replaceScreen(Screens.tipsReceiptScreen(count))
    }

    @Deprecated("The payment page reports through the activity result.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the payment page's request code is handled. RESULT_OK counts as paid; any other
        // result, a cancel included, is reported as not paid.
        if (requestCode == PaymentActivity.getRequestCode()) presenter.onPaymentResult(resultCode == Activity.RESULT_OK)
    }

    override fun showOverlay(isShown: Boolean) {
        binding?.loadingView?.root?.isVisible = isShown
    }

    companion object {
        private const val TIP_ID = "tipId"
        private const val TYPES = "types"

        fun newInstance(tipId: Int, types: List<PaymentTypeModel>) = TipsFragment().apply {
            arguments = bundleOf(TIP_ID to tipId, TYPES to ArrayList(types))
        }
    }
}
