/*
 * Generic supplier interface whose get returns a value of covariant type C.
 */
package app.provider

interface Provider<out C> {

    fun get(): C

}
