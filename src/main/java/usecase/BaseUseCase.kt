/*
 * Runs a subclass's execute(params) Single after a delay on one scheduler and delivers the result
 * on another. Every subscription is kept in a shared container, which cancel() disposes all at
 * once.
 */
package usecase

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.Single
import callback.Callback
import java.util.concurrent.TimeUnit

abstract class BaseUseCase<Type, in Params>(
    private val executionScheduler: Scheduler, private val postExecutionScheduler: Scheduler,
) {
    private var disposables = CompositeDisposable()

    fun cancel() {
        if (!disposables.isDisposed) disposables.dispose()
    }

    abstract fun execute(params: Params): Single<Type>

    fun execute(observer: Callback<Type>, params: Params) =
        executeWithDelay(observer, params, 0)

    fun executeWithDelay(observer: Callback<Type>, params: Params, delay: Int) {
        // execute(params) runs inside flatMap, so the subclass Single is built only once the delay
        // ends; a delay of 0 still passes through the timer.
        val single = Single.just(true)
            .delay(delay.toLong(), TimeUnit.MILLISECONDS)
            .flatMap { execute(params) }
            .subscribeOn(executionScheduler)
            .observeOn(postExecutionScheduler)

        // A container disposed by cancel() no longer accepts work, so a fresh one is created
        if (disposables.isDisposed) {
            disposables.clear()
            disposables = CompositeDisposable()
        }
        disposables.add(single.subscribeWith(observer))
    }

    companion object
}
