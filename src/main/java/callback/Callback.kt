package callback

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * What a presenter hands a use case: onSuccess and onError; the rest has defaults.
 */
interface Callback<T> : SingleObserver<T>, Disposable {
    override fun onSubscribe(d: Disposable) {}
    override fun dispose() {}
    override fun isDisposed(): Boolean = false
}
