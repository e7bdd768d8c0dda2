/*
 * Bottom sheet that cancels an order and acts as a ScanView. The arguments from newInstance feed
 * the presenter's init and also the total and phone shown when the view is created. The radio
 * group picks a reason and reveals a text field for another reason, and the button sends the
 * composed text to cancelOrder.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.base.BaseBottomSheet
import app.di.MainInjector
import app.mvp.view.ScanView
import app.ui.binding.CancelOrderBinding
import app.ui.swipe.PriceFormatter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.CancelOrderDialogPresenter

/**
 * Cancels an order with a reason. Once cancelled it tells its parent under REQUEST_KEY and closes.
 */
class CancelOrderDialog : BaseBottomSheet(), ScanView {

    @InjectPresenter
    lateinit var presenter: CancelOrderDialogPresenter

    /**
     * Set in onViewCreated and cleared in onDestroyView; the view callbacks do nothing while it is
     * null.
     */
    private var binding: CancelOrderBinding? = null

    @ProvidePresenter
    fun providePresenter(): CancelOrderDialogPresenter = presenter.apply {
        val args = requireArguments()
        init(args.getInt(ORDER_ID), args.getFloat(TOTAL), args.getString(PHONE).orEmpty(), args.getBoolean(LOAD_HOTLINE))
    }

    override fun getLayoutResId() = R.layout.cancel_order

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because providePresenter reads the injected field.
        getComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CancelOrderBinding.bind(view).apply {
            // The free-text reason field shows only while the other-reason button is checked.
            radioGroup.setOnCheckedChangeListener { _, checkedId -> reasonLayout.isVisible = checkedId == R.id.reason_another }
            cancelOrderButton.setOnClickListener { presenter.cancelOrder(reason()) }
        }
        val args = requireArguments()
        // The total and phone appear straight from the arguments.
        showScanResult(args.getFloat(TOTAL), args.getString(PHONE).orEmpty())
    }

    /** The chosen reason, or the text typed for "another reason", followed by the comment if any. */
    private fun reason(): String = binding!!.run {
        // Example: a reason button "Too long" with the comment "Call me" gives "Too long. Call
        // me"; if both are blank the result is empty.
        val chosen = if (reasonAnother.isChecked) reasonEdittext.text.toString()
        else view?.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)?.text?.toString().orEmpty()
        listOf(chosen, commentaryEdittext.text.toString()).filter { it.isNotBlank() }.joinToString(". ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The order's total and the number to call about it. */
    override fun showScanResult(rating: Float, comment: String) {
        binding?.apply {
            finalMessage.text = PriceFormatter.formatFloatSafe(rating)
            finalMessageNumber.text = comment
            // The phone line is hidden when the number is empty.
            finalMessageNumber.isVisible = comment.isNotEmpty()
        }
    }

    /** The order is cancelled. */
    override fun showScanner() {
        // The result carries no data.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf())
        dismiss()
    }

    override fun showOverlay(isShown: Boolean) {
        binding?.loadingView?.root?.isVisible = isShown
    }

    companion object {
        const val REQUEST_KEY = "cancel_order"
        const val TAG = "CancelOrderDialog"
        private const val ORDER_ID = "orderId"
        private const val TOTAL = "orderTotal"
        private const val PHONE = "departmentNumber"
        private const val LOAD_HOTLINE = "shouldLoadHotline"

        fun newInstance(orderId: Int, orderTotal: Float, departmentNumber: String, shouldLoadHotline: Boolean) = CancelOrderDialog().apply {
            arguments = bundleOf(ORDER_ID to orderId, TOTAL to orderTotal, PHONE to departmentNumber, LOAD_HOTLINE to shouldLoadHotline)
        }
    }
}
