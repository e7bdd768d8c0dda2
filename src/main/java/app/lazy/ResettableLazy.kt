/*
 * A zero-argument function producing T that can also report whether its value has already been
 * computed.
 */
package app.lazy

interface ResettableLazy<out T> : () -> T {

    fun isInitialized(): Boolean

}
