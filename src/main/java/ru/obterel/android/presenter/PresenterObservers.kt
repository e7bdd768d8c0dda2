package ru.obterel.android.presenter

import app.network.error.ErrorLogger
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * An observer of an endless stream for a presenter: each value goes to next, the subscription is
 * kept here so onDestroy can dispose it, and an error is only logged.
 */
fun <T> CompositeDisposable.observer(next: (T & Any) -> Unit): Observer<T> = object : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        add(d)
    }

    override fun onNext(t: T & Any) = next(t)

    override fun onError(e: Throwable) {
        ErrorLogger.log(e)
    }

    override fun onComplete() = Unit
}
