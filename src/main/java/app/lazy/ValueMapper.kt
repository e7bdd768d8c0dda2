/*
 * A function from P to R, typed as its own interface so LazyFactory.createValueMapper can return
 * it.
 */
package app.lazy

interface ValueMapper<P, R> : (P) -> R {
}
