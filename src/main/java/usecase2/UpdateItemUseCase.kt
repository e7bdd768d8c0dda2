/*
 * Submits a payment through ShopApi.submitPayment and emits an OrderNotification rather than a
 * Cart. UpdateItemParams bundles the five arguments so they fit BaseUseCase's single parameter.
 */
package usecase2

import app.api.ShopApi
import app.checkout.model.OnlinePaymentInfo
import app.delivery.OrderNotification
import app.delivery.PaymentType
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class UpdateItemUseCase(
    private val repository: ShopApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<OrderNotification, UpdateItemUseCase.UpdateItemParams>(
    executionScheduler,
    postExecutionScheduler
) {

    override fun execute(params: UpdateItemParams): Single<OrderNotification> {
        return repository.submitPayment(
            params.itemId,
            params.type,
            params.count,
            params.options,
            params.comment
        )
    }

    /**
     * itemId, options and comment may be null and are passed on as null; type and count are
     * required, and count is not range-checked here.
     */
    class UpdateItemParams(
        val itemId: String?,
        val type: PaymentType.PayType,
        val count: Int,
        val options: OnlinePaymentInfo?,
        val comment: String?
    )
}
