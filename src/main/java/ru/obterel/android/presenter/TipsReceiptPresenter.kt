/*
 * Loads the receipt of one tip by the id set with setTipId before the first attach; loadReceipt
 * can be called again to retry. Only a receipt with status "paid" and a receiptUrl goes to
 * showReviewError with that URL; any other status, a missing URL or a failed request shows
 * showReviewForm instead.
 */
package ru.obterel.android.presenter

import app.domain.usecase.TipsReceiptUseCase
import app.mvp.view.ReviewView
import app.tips.TipsReceipt
import callback.Callback
import moxy.InjectViewState

/**
 * Shows the receipt of paid tips, or an error view while they are unpaid or unreachable.
 */
@InjectViewState
class TipsReceiptPresenter(
    private val tipsReceiptUseCase: TipsReceiptUseCase
) : BasePresenter<ReviewView>() {

    private var tipId: Int = 0

    fun setTipId(tipId: Int) {
        this.tipId = tipId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadReceipt()
    }

    fun loadReceipt() {
        viewState.showOverlay(true)
        tipsReceiptUseCase.execute(object : Callback<TipsReceipt> {
            override fun onSuccess(receipt: TipsReceipt) {
                viewState.showOverlay(false)
                val url = receipt.receiptUrl
                // Example: status "paid" with a null receiptUrl still ends in showReviewForm.
                if (receipt.status == PAID && url != null) viewState.showReviewError(url) else viewState.showReviewForm()
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showReviewForm()
            }
        }, tipId)
    }

    override fun onDestroy() {
        super.onDestroy()
        tipsReceiptUseCase.cancel()
    }

    companion object {
        private const val PAID = "paid"
    }
}
