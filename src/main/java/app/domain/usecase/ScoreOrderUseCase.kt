/*
 * Submits a tip for an order and emits the TipsResult. The Params fields go to submitTip in the
 * order stars, orderId, comment and score, and a null comment or score is passed through as null.
 */
package app.domain.usecase

import app.api.OrderApi
import app.delivery.Session
import app.tips.TipsResult
import io.reactivex.Scheduler
import usecase.BaseUseCase

class ScoreOrderUseCase constructor(
    private val repository: OrderApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<TipsResult, ScoreOrderUseCase.Params>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Params) =
        repository.submitTip(params.stars, params.orderId, params.comment, params.score)

    class Params(val stars: Int, val orderId: Int, val comment: String?, val score: Session?)
}
