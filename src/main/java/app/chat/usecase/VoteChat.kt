/*
 * Use case that submits a vote value to the SyncApi and turns completion into a Single of true;
 * execute delegates to vote, so both paths behave the same.
 */
package app.chat.usecase

import app.api.SyncApi
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class VoteChat constructor(
        private val repository: SyncApi,
        executionScheduler: Scheduler,
        postExecutionScheduler: Scheduler
) : BaseUseCase<Boolean, Int>(executionScheduler, postExecutionScheduler) {

    override fun execute(parameter: Int): Single<Boolean> =
            this.vote(parameter)

    fun vote(value: Int): Single<Boolean> =
            repository.vote(value).toSingleDefault(true)
}
