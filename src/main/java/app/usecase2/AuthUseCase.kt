/*
 * Starts a login for a phone number and messenger type through UserApi.loginWithType and returns
 * the AuthSocket Single it gives, passing both schedulers to BaseUseCase.
 */
package app.usecase2

import app.api.UserApi
import content.AuthSocket
import content.MessengerType
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class AuthUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<AuthSocket, AuthUseCase.AuthParams>(executionScheduler, postExecutionScheduler) {

    override fun execute(authParams: AuthParams): Single<AuthSocket> {
        // with unpacks AuthParams so that phone and authType reach loginWithType in that order.
        return with(authParams) { repository.loginWithType(phone, authType) }
    }

    class AuthParams(
        val phone: String,
        val authType: MessengerType
    )
}
