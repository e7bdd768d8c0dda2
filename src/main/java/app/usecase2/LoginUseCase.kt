/*
 * Registers a user by passing phone, code and socketCode from Params to UserApi.registerUser,
 * returning the User that call emits; schedulers go to BaseUseCase.
 */
package app.usecase2

import app.api.UserApi
import app.delivery.User
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class LoginUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<User, LoginUseCase.Params>(executionScheduler, postExecutionScheduler) {

    override fun execute(loginParams: Params): Single<User> {
        return with(loginParams) { repository.registerUser(phone, code, socketCode) }
    }

    /**
     * code and socketCode may be null and are forwarded as they are; being a data class, Params
     * compares by value.
     */
    data class Params(
        val phone: String,
        val code: String?,
        val socketCode: String?
    )
}
