/*
 * Use case that returns the SBP member list straight from the repository; its input is ignored,
 * and both schedulers are passed unchanged to BaseUseCase.
 */
package app.usecase

import app.repository.SbpRepository
import app.payment.SbpBank as Store
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class GetSbpMembersUseCase(
    private val repo: SbpRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<List<Store>, Void?>(executionScheduler, postExecutionScheduler) {

    override fun execute(v: Void?): Single<List<Store>> = repo.getSbpMembers()
}
