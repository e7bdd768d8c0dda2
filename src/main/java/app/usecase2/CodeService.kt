package app.usecase2

import app.api.UserApi
import io.reactivex.Observable
import io.reactivex.Scheduler
import stream.Flow
import java.util.concurrent.TimeUnit

/**
 * What the code screen waits for, delivered on the UI scheduler: the messenger's confirmation and
 * the seconds left before a new code may be asked for.
 */
class CodeService(
    private val repository: UserApi,
    private val postExecutionScheduler: Scheduler
) {
    /** The payload the login socket confirms with, for LoginUseCase's socketCode. */
    fun confirmations(): Flow<String> = repository.observeUserId().observeOn(postExecutionScheduler)

    /** seconds, seconds - 1, ..., 0, one a second, the first at once. */
    fun countdown(seconds: Int): Flow<Int> = Observable.intervalRange(0, seconds + 1L, 0, 1, TimeUnit.SECONDS)
        .map { seconds - it.toInt() }
        .observeOn(postExecutionScheduler)
}
