/*
 * Requests a refreshed User and the BonusProgram from UserApi and combines them into one Pair with
 * the user first.
 */
package app.usecase2

import app.api.UserApi
import app.delivery.BonusProgram
import app.delivery.User
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class UserWithBonusUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Pair<User, BonusProgram>, Void?>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Void?): Single<Pair<User, BonusProgram>> {
        // zipWith subscribes to both Singles and emits only after both succeed; if either fails,
        // the result fails and no partial pair is emitted.
        return repository.refreshUser().zipWith(repository.bonusProgram(), { user, bonusProgram ->
            Pair(
                user,
                bonusProgram
            )
        })
    }
}
