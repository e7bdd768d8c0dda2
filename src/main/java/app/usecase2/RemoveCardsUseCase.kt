/*
 * Removes each card id in RemoveCardsParams, one after another, through UserApi.removeCard, and
 * emits true once every removal has completed.
 */
package app.usecase2

import app.api.UserApi
import usecase.BaseUseCase
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class RemoveCardsUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : BaseUseCase<Boolean, RemoveCardsUseCase.RemoveCardsParams>(executionScheduler, postExecutionScheduler) {

    override fun execute(removeCardsParams: RemoveCardsParams): Single<Boolean> {
        return with(removeCardsParams) {
                // concatMap removes ids strictly in list order; any error fails the Single and
                // skips later ids. An empty list emits true with no calls.
                Observable.fromIterable(cardIds)
                    .concatMap { cardId -> repository.removeCard(cardId).andThen(Observable.just(true)) }
                    .toList()
                    .map { true }
        }
    }

    class RemoveCardsParams(
        val cardIds: List<Int>
    )
}
