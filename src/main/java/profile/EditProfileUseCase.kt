package profile

import app.api.UserApi
import app.delivery.User
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class EditProfileUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<User, User>(executionScheduler, postExecutionScheduler) {

    /**
     * Sends the edited form fields and emits the user the server returns.
     */
    override fun execute(user: User): Single<User> {
        return repository.saveUser(user)
    }
}
