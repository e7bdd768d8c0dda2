package ru.obterel.android.presenter

import app.catalog.PaymentTypeModel
import app.delivery.PaymentType
import app.domain.usecase.ScoreOrderUseCase
import app.mapping2.TypeMapper
import app.mvp.view.OrderView2
import app.tips.TipsResult
import callback.Callback
import moxy.InjectViewState

/**
 * Pays the courier's tips for an order: online through the payment page, or with Google Pay.
 */
@InjectViewState
class TipsPresenter(
    private val typeMapper: TypeMapper,
    private val sendTipsUseCase: ScoreOrderUseCase
) : BasePresenter<OrderView2>() {

    private var orderId: Int = 0
    private var types: List<PaymentType> = emptyList()
    private var current: PaymentType? = null

    fun setArguments(orderId: Int, types: List<PaymentTypeModel>) {
        this.orderId = orderId
        this.types = typeMapper.toTypeEntities(types).orEmpty()
        current = this.types.firstOrNull { !it.disabled }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        current?.let { viewState.showOffers(types, it) }
    }

    fun selectType(type: PaymentType) {
        current = type
        viewState.showOffers(types, type)
    }

    /** Google Pay first gets its token for the amount; other types go to the payment page. */
    fun pay(amount: Int) {
        if (current?.payType == PaymentType.PayType.GPAY) viewState.showPhone(amount.toString())
        else sendTips(amount, null)
    }

    private fun sendTips(amount: Int, googlePayToken: String?) {
        viewState.showOverlay(true)
        sendTipsUseCase.execute(object : Callback<TipsResult> {
            override fun onSuccess(result: TipsResult) {
                viewState.showOverlay(false)
                val url = result.paymentUrl
                if (url == null) viewState.showCount(orderId) else viewState.showCode(url)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showError(e)
            }
        }, ScoreOrderUseCase.Params(orderId, amount, googlePayToken, null))
    }

    /** The payment page has closed: a paid tip has its receipt. */
    fun onPaymentResult(success: Boolean) {
        if (success) viewState.showCount(orderId)
    }

    override fun onDestroy() {
        super.onDestroy()
        sendTipsUseCase.cancel()
    }
}
