/*
 * Context with no elements that acts as the identity: fold returns the seed, every lookup yields
 * null, and removing a key changes nothing.
 */
package app.coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Key

/** Пустой CoroutineContext без элементов. */
object EmptyCoroutineContext : CoroutineContext, Serializable {

    public override fun <R> fold(initial: R, operation: (acc: R, CoroutineContext.Element) -> R): R {
        return initial
    }

    public override fun <E : CoroutineContext.Element> get(key: Key<E>): E? {
        return null
    }

    /**
     * Adding anything to an empty context yields that context itself, so no chain node is built.
     */
    public override fun plus(context: CoroutineContext): CoroutineContext {
        return context
    }

    public override fun minusKey(key: Key<*>): CoroutineContext {
        return this
    }

    public override fun hashCode(): Int {
        return 0
    }

    public override fun toString(): String {
        return "EmptyCoroutineContext"
    }
}
