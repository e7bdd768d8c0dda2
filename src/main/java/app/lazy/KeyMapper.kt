/*
 * A function from P to R, typed as its own interface so LazyFactory.createKeyMapper can return it.
 */
package app.lazy

interface KeyMapper<P, R> : (P) -> R {
}
