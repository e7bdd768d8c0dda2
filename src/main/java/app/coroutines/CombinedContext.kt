/*
 * Holds a coroutine context as a left-leaning chain in which each node keeps one element plus
 * everything added before it, ending in a plain element. Lookup walks from the newest element to
 * the oldest. Fold visits elements from oldest to newest. Removal rebuilds only the nodes in front
 * of the removed element.
 */
package app.coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/** Служебная цепочка из контекста и одного элемента. */
class CombinedContext(left: CoroutineContext, element: Element) : CoroutineContext,
    Serializable {
    private val left: CoroutineContext

    private val element: Element

    private fun contains(element: Element): Boolean {
        return this[element.key] == element
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur: CombinedContext = context
        while (true) {
            if (!this.contains(cur.element)) {
                return false
            }
            val next: CoroutineContext = cur.left
            if (next !is CombinedContext) {
                // At the end of the chain, the left part is treated as a single element and
                // checked like the others.
                return this.contains(next as Element)
            }
            cur = next
        }
    }

    private fun size(): Int {
        var cur: CombinedContext = this
        // Starts at 2 because this node's element and a non-chained left count as one each. For
        // example, C on top of a node holding A and B yields 3.
        var size: Int = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    public override fun <E : Element> get(key: Key<E>): E? {
        var cur: CombinedContext = this
        while (true) {
            // The newest element is checked first, so a key found here hides any later match
            // further left.
            val element: E? = cur.element[key]
            if (element != null) {
                return element
            }
            val next: CoroutineContext = cur.left
            if (next !is CombinedContext) {
                return next[key]
            } else
                cur = next
        }
    }

    public override fun hashCode(): Int {
        return this.left.hashCode() + this.element.hashCode()
    }

    public override fun equals(other: Any?): Boolean {
        // Compares the element counts, then requires each of this chain's elements to be found in
        // the other, so insertion order does not matter.
        return this === other || (other is CombinedContext && other.size() == this.size() && other.containsAll(this))
    }

    public override fun <R> fold(initial: R, operation: (acc: R, CoroutineContext.Element) -> R): R {
        // Folds the left part first, so the operation sees the oldest element first.
        return operation(this.left.fold(initial, operation), this.element)
    }

    public override fun minusKey(key: Key<*>): CoroutineContext {
        if (this.element[key] != null) {
            // The key belongs to this node's element, so dropping the node leaves just the older
            // part.
            return this.left
        }
        val newLeft: CoroutineContext = this.left.minusKey(key)
        return when {
            // Nothing was removed further left, so this node is reused instead of allocating a new
            // one.
            newLeft === this.left -> this
            // The left part emptied out, so the lone element stands alone instead of forming a
            // one-item chain.
            newLeft === EmptyCoroutineContext -> this.element
            else -> CombinedContext(newLeft, this.element)
        }
    }

    public override fun toString(): String {
        return "[" + fold("") { acc, element ->
            when {
                // The first element is printed without a separator, giving output such as "[A,
                // B]".
                acc.length == 0 -> element.toString()
                else -> "$acc, $element"
            }
        } + "]"
    }

    init {
        this.left = left
        this.element = element
    }
}
