package app.usecase2

import app.api.UserApi
import app.delivery.Feedback
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class SendFeedbackUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Boolean, Feedback>(executionScheduler, postExecutionScheduler) {
    override fun execute(feedback: Feedback): Single<Boolean> {
        // Fields go in the order rating, name, text, ids. Completion gives true, and errors
        // propagate rather than giving false.
        return with(feedback) {
            repository.submitSurvey(
                rating
                , name
                , text
                , ids
            )
        }.andThen(Single.just(true))
    }
}
