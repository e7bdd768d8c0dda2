/*
 * Lets a ResettableLazy or Provider back a property declared with `by`. Each read calls invoke().
 */
package app.lazy

import kotlin.reflect.KProperty

inline operator fun <T> ResettableLazy<T>.getValue(thisRef: Any?, property: KProperty<*>): T = invoke()

inline operator fun <T> Provider<T>.getValue(thisRef: Any?, property: KProperty<*>): T = invoke()
