package app.usecase2

import app.api.UserApi
import app.delivery.SendSms
import content.MessengerType
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Asks the server to send a sign-in code to the phone through the chosen channel; the answer tells
 * how long to wait before asking again.
 */
class SmsRepository(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<SendSms, SmsRepository.Params>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Params): Single<SendSms> {
        return with(params) { repository.linkAccount(phone, type) }
    }

    class Params(
        val phone: String,
        val type: MessengerType
    )
}
