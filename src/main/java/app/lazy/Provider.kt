/*
 * A zero-argument function producing T, which the Delegates getValue lets back a property.
 */
package app.lazy

interface Provider<out T> : () -> T {
}
