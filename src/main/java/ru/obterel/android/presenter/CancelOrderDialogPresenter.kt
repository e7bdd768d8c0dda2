/*
 * Presenter for the order-cancel dialog. init stores the order data and must run before the first
 * view attach, which reads shouldLoadHotline and, if set, fetches a hotline number to show with
 * the order total. cancelOrder shows an overlay, calls the cancel use case with the stored order
 * id, and on a true result hides the overlay and returns to the scanner. On an error it hides the
 * overlay and shows an error string.
 */
package ru.obterel.android.presenter

import android.util.Log

import app.domain.usecase.OrderStatusUseCase
import callback.Callback
import app.mvp.view.ScanView
import usecase.GetAuthTokenUseCase

import moxy.InjectViewState

import ru.goulash.pushkasushi.R

@InjectViewState
class CancelOrderDialogPresenter(
    private val cancelOrderUseCase: OrderStatusUseCase,
    private val getHotlinePhone: GetAuthTokenUseCase
) : BasePresenter<ScanView>() {

    /**
     * These defaults stay in use if init is never called.
     */
    private var orderId: Int = 0
    private var orderTotal: Float = 0F
    private var departmentNumber: String = ""
    private var shouldLoadHotline: Boolean = false

    fun init(orderId: Int, orderTotal: Float, departmentNumber: String, shouldLoadHotline: Boolean) {
        this.orderId = orderId
        this.orderTotal = orderTotal
        this.departmentNumber = departmentNumber
        this.shouldLoadHotline = shouldLoadHotline
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (this.shouldLoadHotline)
            loadHotlinePhone()
    }

    private fun loadHotlinePhone() {
        getHotlinePhone.execute(object : Callback<String> {
            override fun onSuccess(hotlineNumber: String) {
                // The fetched number replaces the one passed to init before it is shown.
                departmentNumber = hotlineNumber
                viewState.showScanResult(orderTotal, departmentNumber)
            }

            override fun onError(error: Throwable) {
                Log.d("TAGGER", "onErrorPhone: $error")
            }
        }, null)
    }

    /**
     * Reads orderId as set by init, so init has to come first.
     */
    fun cancelOrder(reason: String) {
        viewState.showOverlay(true)
        cancelOrderUseCase.execute(
            object : Callback<Boolean> {
                override fun onSuccess(status: Boolean) {
                    if (status) {
                        Log.d("TAGGER", "onSuccess: order $orderId has been canceled")
                        viewState.showOverlay(false)
                        viewState.showScanner()
                    }
                }
                override fun onError(error: Throwable) {
            Log.d("TAGGER", "onError: $error")
            viewState.showOverlay(false)
            viewState.showErrorRes(R.string.error_cancel_order_dialog)
        }
            }, OrderStatusUseCase.Params(orderId, reason, true)
        )
    }

    companion object
}
