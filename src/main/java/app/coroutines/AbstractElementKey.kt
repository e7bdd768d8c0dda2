/*
 * Defines a key that can stand for a whole family of element types: lookups through it also match
 * subtype elements, with the cast function deciding which elements qualify.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/** Ключ для хранения и безопасного приведения конкретного element-type. */
abstract class AbstractElementKey<B : Element, E : B> constructor(
    baseKey: Key<B>,
    private val safeCast: (element: Element) -> E?
) : Key<E> {

    private val topKey: Key<*>

    init {
        // Nested keys collapse to the outermost base, so every derived key compares against one
        // root key.
        this.topKey = if (baseKey is AbstractElementKey<*, *>) baseKey.topKey else baseKey
    }

    fun isKeyOf(key: Key<*>): Boolean {
        return key === this || topKey === key
    }

    fun tryCast(element: Element): E? {
        return safeCast(element)
    }
}
