/*
 * Context element that wraps continuations before they resume. Its get and minusKey accept both
 * its own companion Key and any AbstractElementKey whose root key is this element's key.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

/** Интерфейс для перехвата continuation resume path из suspend-кода. */
interface ContinuationInterceptor : Element {

    /** Закрепляет интерцепцию над конкретным продолжением. */
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    public override operator fun <E : Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is AbstractElementKey<*, *>) {
            // A family key matches when its root is this element's key. The cast then decides
            // whether this instance has the wanted subtype.
            return if (key.isKeyOf(this.key)) {
                key.tryCast(this) as? E
            } else {
                null
            }
        }
        return if (Key === key) this as E else null
    }

    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractElementKey<*, *>) {
            // Removal through a family key happens only if the cast accepts this element;
            // otherwise the context is returned unchanged.
            return if (key.isKeyOf(this.key) && key.tryCast(this) != null) {
                EmptyCoroutineContext
            } else {
                this
            }
        }
        return if (Key === key) EmptyCoroutineContext else this
    }
}
