/*
 * Shows the receipt for paid tips. providePresenter gives the presenter the tip id. The presenter
 * answers with either the receipt's address, which is loaded into the web view and offered for
 * sharing, or showReviewForm when there is none, whose error view retries on tap. View callbacks
 * go through the nullable binding and do nothing once the view is gone.
 */
package ru.obterel.android.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.base.BaseFragment
import app.di.MainInjector
import app.mvp.view.ReviewView
import app.ui.binding.ReceiptBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.TipsReceiptPresenter

/**
 * The receipt of paid tips, in a web view, with a button to share its link.
 */
class TipsReceiptFragment : BaseFragment(), ReviewView {

    @InjectPresenter
    lateinit var presenter: TipsReceiptPresenter

    @ProvidePresenter
    fun providePresenter(): TipsReceiptPresenter = presenter.apply { setTipId(requireArguments().getInt(TIP_ID)) }

    override val layoutId: Int = R.layout.receipt

    /**
     * Nullable so that callbacks arriving after onDestroyView find no view and skip their work.
     */
    private var binding: ReceiptBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ReceiptBinding.bind(view).apply {
            appbar.backButton.setOnClickListener { router.exit() }
            // A tap on the error view asks the presenter for the receipt again.
            errorView.setOnClickListener { presenter.loadReceipt() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The receipt's address. */
    override fun showReviewError(message: String) {
        binding?.apply {
            // The error view is hidden before the page loads, so the two never show together.
            errorView.isVisible = false
            receiptLayout.isVisible = true
            webview.loadUrl(message)
            // Set on each call, so sharing always sends the latest address.
            shareButton.setOnClickListener {
                // The chooser has no title and is shown on every share.
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message), null))
            }
        }
    }

    /** The receipt is not there (yet): tapping the error view asks again. */
    override fun showReviewForm() {
        binding?.apply {
            receiptLayout.isVisible = false
            errorView.isVisible = true
        }
    }

    override fun showOverlay(isShown: Boolean) {
        binding?.loadingView?.root?.isVisible = isShown
    }

    companion object {
        private const val TIP_ID = "tipId"

        fun newInstance(tipId: Int) = TipsReceiptFragment().apply {
            arguments = bundleOf(TIP_ID to tipId)
        }
    }
}
