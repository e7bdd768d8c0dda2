/*
 * Maps each Boolean from the cart's loading stream to a (canScore, info) pair and delivers it on
 * postExecutionScheduler. A true value fetches score-order info from the orders API, and a false
 * value yields (false, null) at once.
 */
package app.domain.usecase

import app.api.OrderApi
import app.api.ShopApi
import app.delivery.ScoreOrderInfo
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler

class CartScoreStreamUseCase constructor(
    private val cartRepository: ShopApi,
    private val ordersRepository: OrderApi,
    private val postExecutionScheduler: Scheduler
) {

    private fun switchToScoreInfo(isEmptyCart: Boolean): Observable<Pair<Boolean, ScoreOrderInfo?>> {
        return if (isEmptyCart) {
            ordersRepository.getScoreOrderInfo()
                .map { toScoreResult(it) }
                .toObservable()
        } else {
            Observable.just(false to null)
        }
    }

    /**
     * For example, info with canScoreOrder false becomes (false, null), so the info object is
     * dropped.
     */
    private fun toScoreResult(orderInfo: ScoreOrderInfo) =
        if (orderInfo.canScoreOrder) true to orderInfo else false to null

    fun observe(subscriber: Observer<Pair<Boolean, ScoreOrderInfo?>>) {
        cartRepository.observeLoading()
            .switchMap { switchToScoreInfo(it) }
            .distinctUntilChanged()
            .observeOn(postExecutionScheduler)
            .subscribe(subscriber)
    }
}
