/*
 * A bank picker for an SBP payment. newInstance stores the payment link, the QR link and the
 * invoice id, and providePresenter hands them to the presenter. The presenter answers with the
 * bank list, the shimmer state and finally showAddressForm, which opens the bank's app or
 * PaymentActivity and closes the sheet.
 */
package ru.obterel.android.view.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ImageAdapter
import app.base.BaseBottomSheet2
import app.di.CheckoutInjector
import app.mvp.view.AddressView2
import app.payment.SbpBank
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.presenter.SbpPaymentPresenter
import ru.obterel.android.view.activity.PaymentActivity
import ru.obterel.android.view.component.SbpPaymentShimmerLinearLayout

/**
 * The banks of SBP: the chosen bank's app opens the payment link; without that app the bank page
 * opens in PaymentActivity. There is no layout: a list over a shimmer, built here.
 */
class SbpPaymentDialog : BaseBottomSheet2(), AddressView2 {

    @InjectPresenter
    lateinit var presenter: SbpPaymentPresenter

    /**
     * Created with the dialog; the lambda reads presenter only on a tap, after injection has set
     * it.
     */
    private val adapter = ImageAdapter { presenter.selectBank(it) }
    /**
     * Set in onCreateView, so setSaveEnabled needs the view to exist.
     */
    private lateinit var shimmer: View

    @ProvidePresenter
    fun providePresenter(): SbpPaymentPresenter {
        val args = requireArguments()
        // Missing arguments become empty strings rather than nulls.
        presenter.init(args.getString(URL).orEmpty(), args.getString(QR_URL).orEmpty(), args.getString(INVOICE_ID).orEmpty())
        return presenter
    }

    /**
     * No layout resource; the view comes from onCreateView below.
     */
    override fun getLayoutResId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        findComponent(CheckoutInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            shimmer = SbpPaymentShimmerLinearLayout(context, null)
            addView(shimmer)
            // The list fills the width and is only as tall as its rows.
            addView(RecyclerView(context).also {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = adapter
            }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    override fun showStores(stores: List<SbpBank>) = adapter.submitList(stores)

    override fun setSaveEnabled(enabled: Boolean) {
        // true shows the shimmer; the list beneath stays visible either way.
        shimmer.isVisible = enabled
    }

    /** The last argument is the package of the chosen bank's app. */
    override fun showAddressForm(line1: String, line2: String, city: String, phoneNumber: String) {
        // line2 is opened as the URI, limited to the bank app's package.
        val bankApp = Intent(Intent.ACTION_VIEW, Uri.parse(line2)).setPackage(phoneNumber)
        // resolveActivity returns null when no installed app in that package handles the intent.
        // The page then goes to PaymentActivity with line1, line2 and city instead.
        if (bankApp.resolveActivity(requireContext().packageManager) != null) startActivity(bankApp)
        else PaymentActivity.start(requireParentFragment(), line1, line2, city)
        // The sheet closes in both cases.
        dismiss()
    }

    companion object {
        private const val URL = "ru.goulash.pushkasushi.SBP_URL"
        private const val QR_URL = "ru.goulash.pushkasushi.SBP_QR_URL"
        private const val INVOICE_ID = "ru.goulash.pushkasushi.SBP_INVOICE_ID"

        fun newInstance(url: String, qrUrl: String, bankInvoiceId: String) = SbpPaymentDialog().apply {
            arguments = bundleOf(URL to url, QR_URL to qrUrl, INVOICE_ID to bankInvoiceId)
        }
    }
}
