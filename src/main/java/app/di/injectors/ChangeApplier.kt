/*
 * A functional interface for a single action that takes no arguments and returns nothing.
 */
package app.di.injectors

fun interface ChangeApplier {
    fun apply()
}
